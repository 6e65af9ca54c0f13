/*
 * Holds one picked item's URI string; it is Serializable so lists of it can travel as intent
 * extras.
 */
package com.lanrovik.kel.xy.entity;

import java.io.Serializable;

public class MediaModel implements Serializable {
    public final String path;

    public MediaModel(String path) {
        this.path = path;
    }
}
