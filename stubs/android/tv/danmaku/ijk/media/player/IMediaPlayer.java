/*
 * Stand-in for tv.danmaku.ijk.media.player.IMediaPlayer (bilibili ijkplayer-java), which no
 * registry serves. Written from the callers (InfoFragment): only the completion callback type.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
