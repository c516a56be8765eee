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

public class IjkPlayerView extends FrameLayout {

    private final VideoView mVideoView;
    private String mTitle;
    private boolean mResumePlaying;

    public IjkPlayerView(Context context) {
        this(context, null);
    }

    public IjkPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public IjkPlayerView init() {
        return this;
    }

    public IjkPlayerView setTitle(String title) {
        mTitle = title;
        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    public IjkPlayerView setVideoPath(String url) {
        mVideoView.setVideoPath(url);
        return this;
    }

    public void start() {
        mVideoView.start();
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    public void setOnCompletionListener(final IMediaPlayer.OnCompletionListener listener) {
        if (listener == null) {
            mVideoView.setOnCompletionListener(null);
            return;
        }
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

    /** Stops playback and returns the position (ms) it had reached. */
    public int onDestroy() {
        int position = mVideoView.getCurrentPosition();
        mVideoView.stopPlayback();
        return position;
    }
}
