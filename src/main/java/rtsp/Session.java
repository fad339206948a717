/*
 * Holds an RTSP session's listener and Uri, its state, and pending start and seek values that
 * start unset.
 */
package rtsp;

import android.net.Uri;

/** An RTSP session: state 1 is ready, 2 playing. */
public final class Session {
    public final rtspevents.SessionListener listener;
    public final Uri uri;
    public boolean hasTracks;
    /**
     * Starts at 0, which is neither ready nor playing.
     */
    public int state;
    public boolean pausePending;
    public long pendingSeekUs = mediautil.MediaUtil.TIME_UNSET;
    public long requestedStartMs = mediautil.MediaUtil.TIME_UNSET;

    public Session(rtspevents.SessionListener listener, Uri uri) {
        this.listener = listener;
        this.uri = uri;
    }

    /** Records where playback was asked to start. */
    public void startPlayback(long offsetMs) {
        // Only stores the offset; state is left unchanged.
        requestedStartMs = offsetMs;
    }
}
