/*
 * Holds the listener and looper it was built with in public final fields and has no behavior of
 * its own.
 */
package metadata;

import android.os.Looper;

/** A plain stand-in for a metadata renderer: it keeps what it was built from and renders nothing. */
public final class MetadataRenderer implements playback.Renderer {
    public final playback.Listener output;
    public final Looper looper;

    public MetadataRenderer(playback.Listener output, Looper looper) {
        this.output = output;
        this.looper = looper;
    }
}
