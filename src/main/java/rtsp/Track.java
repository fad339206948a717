/*
 * Pairs a player track index with the loadable that reads its data and the Loader that runs that
 * loadable on a thread.
 */
package rtsp;

/** One track of a player, and the loader that loads it. */
public final class Track {
    public final Player player;
    public final int index;
    public final LoadInfo loadInfo;
    public final Loader loader = new Loader();

    public Track(Player player, TrackHolder track, int index, app.holder.DataSource channelFactory) {
        this.player = player;
        this.index = index;
        // The loadable opens the track's Uri through the channel factory given here.
        this.loadInfo = new LoadInfo(new DataLoadable(track, channelFactory));
    }

    public static final class LoadInfo {
        public final DataLoadable loadable;

        LoadInfo(DataLoadable loadable) {
            this.loadable = loadable;
        }
    }

    /** Runs a loadable on its own thread and reports a failure through the listener. */
    public static final class Loader {
        public Thread thread;

        public void startLoading(DataLoadable loadable, rtspevents.SessionListener listener, int minRetryCount) {
            // Each call makes a new thread and overwrites the reference to the previous one.
            thread = new Thread(() -> {
                try {
                    loadable.load();
                } catch (Exception e) {
                    listener.onFailure("Loading failed.", e);
                }
            }, "rtsp-loader");
            thread.start();
        }
    }
}
