/*
 * Records each MediaPlayer error on its PlaybackHost as one event string.
 */
package players;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    private final PlaybackHost host;

    public ErrorListener(PlaybackHost host) {
        this.host = host;
    }

    /** The error is handled here, so the player does not also report completion. */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // what 1 and extra -1004 become "error 1 -1004", the form the test checks.
        host.onEvent("error " + what + " " + extra);
        return true;
    }
}
