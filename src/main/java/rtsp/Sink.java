/*
 * Fields are set one by one, then refresh() copies them into an immutable Timeline, so readers see
 * one consistent set until the next refresh.
 */
package rtsp;

/** What the media source publishes of its session: refresh() makes the current values public. */
public final class Sink {
    public long durationUs = mediautil.MediaUtil.TIME_UNSET;
    public boolean seekable;
    public boolean live;
    /**
     * Stays true until a caller sets it false and refreshes.
     */
    public boolean placeholder = true;
    /**
     * volatile so a reader on another thread sees each new Timeline fully built.
     */
    public volatile Timeline timeline;

    public void refresh() {
        timeline = new Timeline(durationUs, seekable, live, placeholder);
    }

    /** The values published by one refresh. */
    public static final class Timeline {
        public final long durationUs;
        public final boolean seekable;
        public final boolean live;
        public final boolean placeholder;

        Timeline(long durationUs, boolean seekable, boolean live, boolean placeholder) {
            this.durationUs = durationUs;
            this.seekable = seekable;
            this.live = live;
            this.placeholder = placeholder;
        }
    }
}
