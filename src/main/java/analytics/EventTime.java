/*
 * One immutable millisecond timestamp, whose final field cannot change after construction.
 */
package analytics;

/** When an event happened, in elapsed realtime. */
public final class EventTime {
    public final long realtimeMs;

    public EventTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
