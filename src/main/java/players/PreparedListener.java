/*
 * Appends "prepared" to its PlaybackHost's events once the MediaPlayer finishes preparing.
 */
package players;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    private final PlaybackHost host;

    public PreparedListener(PlaybackHost host) {
        this.host = host;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        host.onEvent("prepared");
    }
}
