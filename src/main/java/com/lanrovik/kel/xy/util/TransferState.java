/*
 * Static transfer status read and written across screens; values live until the process ends or a
 * caller resets them.
 */
package com.lanrovik.kel.xy.util;

import com.lanrovik.kel.xy.entity.MediaModel;

import java.util.List;

public final class TransferState {
    public static List<MediaModel> sendList;
    public static String sendTarget;
    /** 1 while receiving. */
    public static int receiveState;
}
