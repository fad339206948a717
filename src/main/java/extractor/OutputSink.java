/*
 * Hands out a TrackOutput for each id and type, and receives the seek mapping.
 */
package extractor;

/** Where an extractor puts its tracks. */
public interface OutputSink {
    TrackOutput getTrackOutput(int id, int type);

    void onSeekMap(SeekMapping seekMap);

    /** All tracks are known: the owner refreshes what it publishes. */
    void scheduleRefresh();
}
