/*
 * Converts 90 kHz clock values to microseconds and shifts them by an offset fixed on the first
 * call, so that first value comes out as firstSampleTimestampUs.
 */
package mediautil;

/** Turns 90 kHz timestamps into microseconds, offset so that the first one maps to the start time. */
public final class TimestampAdjuster {
    private final long firstSampleTimestampUs;
    private long offsetUs = MediaUtil.TIME_UNSET;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public synchronized long adjust(long timestamp90Khz) {
        long timeUs = timestamp90Khz * 1_000_000L / 90_000L;
        if (offsetUs == MediaUtil.TIME_UNSET) {
            // With a start of 0 and a first value of 180000 (2,000,000 us), the offset is
            // -2,000,000, so that value maps to 0.
            offsetUs = firstSampleTimestampUs - timeUs;
        }
        return timeUs + offsetUs;
    }
}
