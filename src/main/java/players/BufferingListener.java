/*
 * Receives MediaPlayer buffering percentages and ignores them; nothing reaches a PlaybackHost or
 * its events.
 */
package players;

import android.media.MediaPlayer;

/** Buffering progress has no host to tell: it is dropped. */
public final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    }
}
