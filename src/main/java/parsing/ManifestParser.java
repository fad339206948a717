/*
 * Turns an opened input stream, and the Uri it came from, into an untyped metadata object, or
 * fails with IOException.
 */
package parsing;

import android.net.Uri;

import java.io.IOException;

/** Reads a manifest from an opened source. */
public interface ManifestParser {
    Object fetchMetadata(Uri uri, app.holder.SourceInputStream input) throws IOException;
}
