package com.lanrovik.kel.xy;

public final class WidgetIds {
    public static final int sendButton = R.id.sendButton, receiveButton = R.id.receiveButton,
            compressPicButton = R.id.compressPicButton, compressVidButton = R.id.compressVidButton,
            compressPicImage = R.id.compressPicImage, mineTopBar = R.id.mineTopBar, recyclerMine = R.id.recyclerMine;
}
