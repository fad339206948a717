/*
 * Sets a MediaPlayer's data source from a URL, turning file URLs into plain paths.
 */
package sources;

import android.media.MediaPlayer;

import java.io.IOException;
import java.io.UncheckedIOException;

/** A URL, or a local file path, to play. */
public final class PlayerSource {
    public final String url;

    public PlayerSource(String url) {
        this.url = url;
    }

    public void applyTo(MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.setDataSource(url.startsWith("file://") ? url.substring(7) : url);
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked.
            throw new UncheckedIOException(e);
        }
    }
}
