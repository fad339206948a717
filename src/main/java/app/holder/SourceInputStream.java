/*
 * Wraps any InputStream, and FilterInputStream forwards reads, skips and close straight to it.
 */
package app.holder;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The stream of an opened source. */
public class SourceInputStream extends FilterInputStream {
    public SourceInputStream(InputStream in) {
        super(in);
    }
}
