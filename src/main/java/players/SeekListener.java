/*
 * Appends "seekComplete" to its PlaybackHost's events each time a MediaPlayer seek completes.
 */
package players;

import android.media.MediaPlayer;

public final class SeekListener implements MediaPlayer.OnSeekCompleteListener {
    private final PlaybackHost host;

    public SeekListener(PlaybackHost host) {
        this.host = host;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        host.onEvent("seekComplete");
    }
}
