package com.lorlavik.lib.common.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

/**
 * The standard player with the sound off, for videos that play by themselves (ads).
 */
public class MuteJZVideoPlayerStandard extends JZVideoPlayerStandard {

    public MuteJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MuteJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMediaPlayerCreated(MediaPlayer mediaPlayer) {
        mediaPlayer.setVolume(0f, 0f);
    }
}
