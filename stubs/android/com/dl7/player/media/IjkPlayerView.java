/*
 * Stand-in for com.dl7.player.media.IjkPlayerView (Rukey7 IjkPlayerView, an ijkplayer-based video
 * view), which no registry serves. Written from the callers (InfoFragment): a FrameLayout that
 * hands playback on to android.widget.VideoView.
 */
package com.dl7.player.media;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays through an android.widget.VideoView. Completion reaches the listener with a new, empty
 * IMediaPlayer, not the player itself. onPause remembers a playing video so that onResume restarts
 * it.
 */
public class IjkPlayerView extends FrameLayout {

    private final VideoView mVideoView;
    private boolean mResumePlaying;

    public IjkPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public IjkPlayerView init() {
        return this;
    }

    /** The title is not shown. */
    public IjkPlayerView setTitle(String title) {
        return this;
    }

    public IjkPlayerView setVideoPath(String url) {
        mVideoView.setVideoPath(url);
        return this;
    }

    public void start() {
        mVideoView.start();
    }

    public void setOnCompletionListener(final IMediaPlayer.OnCompletionListener listener) {
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(new IMediaPlayer() {
                });
            }
        });
    }

    public void onResume() {
        if (mResumePlaying) {
            mResumePlaying = false;
            mVideoView.start();
        }
    }

    public void onPause() {
        if (mVideoView.isPlaying()) {
            mResumePlaying = true;
            mVideoView.pause();
        }
    }

    public void configurationChanged(Configuration newConfig) {
        requestLayout();
    }

    public void onDestroy() {
        mVideoView.stopPlayback();
    }
}
