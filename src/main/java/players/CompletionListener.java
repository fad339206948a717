/*
 * Appends "completed" to its PlaybackHost's events each time the MediaPlayer reports reaching the
 * end.
 */
package players;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    private final PlaybackHost host;

    public CompletionListener(PlaybackHost host) {
        this.host = host;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        host.onEvent("completed");
    }
}
