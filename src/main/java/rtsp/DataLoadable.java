/*
 * Opens the track's Uri through the channel factory and reads it to the end, keeping a running
 * byte count.
 */
package rtsp;

import java.io.IOException;
import java.io.InputStream;

/** Loads one track's data from the channel that the channel factory opens at its Uri. */
public final class DataLoadable {
    public final TrackHolder track;
    private final app.holder.DataSource channelFactory;
    /**
     * volatile so a reader on another thread sees recent counts while loading runs.
     */
    public volatile long bytesLoaded;

    public DataLoadable(TrackHolder track, app.holder.DataSource channelFactory) {
        this.track = track;
        this.channelFactory = channelFactory;
    }

    public void load() throws IOException {
        byte[] buffer = new byte[4096];
        // try-with-resources closes the channel even when a read throws.
        try (InputStream channel = channelFactory.open(track.uri)) {
            // The bytes pass through one 4096-byte buffer and are discarded; only their count is
            // kept.
            for (int read; (read = channel.read(buffer)) != -1; ) {
                bytesLoaded += read;
            }
        }
    }
}
