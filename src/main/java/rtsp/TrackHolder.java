/*
 * Holds the session's answer headers, one media description and the Uri that DataLoadable opens
 * for this track.
 */
package rtsp;

import android.net.Uri;

/** A playable media of the session, with the headers and Uri of the session. */
public final class TrackHolder {
    public final Options options;
    public final MediaDescription mediaDescription;
    public final Uri uri;

    public TrackHolder(Options options, MediaDescription mediaDescription, Uri uri) {
        this.options = options;
        this.mediaDescription = mediaDescription;
        this.uri = uri;
    }
}
