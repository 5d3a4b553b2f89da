/*
 * One eagerly made instance holding a MediaPlayer; release frees it and clears the field, so a
 * second call does nothing.
 */
package com.welvorix.buding.utils;

import android.media.MediaPlayer;

public class MusicUtil {
    private static final MusicUtil INSTANCE = new MusicUtil();
    private MediaPlayer mediaPlayer;

    public static MusicUtil getInstance() {
        return INSTANCE;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
