/*
 * Ties a handler, a channel factory and the tracks being loaded to two failure listeners.
 */
package rtsp;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** Plays an RTSP session's tracks; the caller hands in the channel factory that opens each track. */
public final class Player {
    public final Handler handler;
    public final app.holder.DataSource channelFactory;
    public final List<Track> loaderWrappers = new ArrayList<>();
    /**
     * This listener's target is the player itself.
     */
    public final rtspevents.SessionListener listener = new rtspevents.SessionListener(this);
    /**
     * This one's target is the Sink, which RefreshTask casts it back to when it runs on the
     * handler.
     */
    public final rtspevents.SessionListener sourceListener;

    public Player(Handler handler, app.holder.DataSource channelFactory, Sink sink) {
        this.handler = handler;
        this.channelFactory = channelFactory;
        this.sourceListener = new rtspevents.SessionListener(sink);
    }
}
