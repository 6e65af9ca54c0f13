/*
 * Plain screen showing only its title; it sets no text.
 */
package com.lanrovik.kel.xy.activity;

public class FeedbackActivity extends PlainActivity {
}
