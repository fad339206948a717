/*
 * Holds the listener and looper it was built with in public final fields and has no behavior of
 * its own.
 */
package text;

import android.os.Looper;

/** A plain stand-in for a text renderer: it keeps what it was built from and renders nothing. */
public final class TextRenderer implements playback.Renderer {
    public final playback.Listener output;
    public final Looper looper;

    public TextRenderer(playback.Listener output, Looper looper) {
        this.output = output;
        this.looper = looper;
    }
}
