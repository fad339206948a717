/*
 * Implementations either return a stream over the Uri's bytes or throw IOException.
 */
package app.holder;

import android.net.Uri;

import java.io.IOException;

/** Something that can be opened at a Uri and read. */
public interface DataSource {
    SourceInputStream open(Uri uri) throws IOException;
}
