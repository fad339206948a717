/*
 * Parses an npt range value into start and stop in milliseconds; a missing end gives TIME_UNSET,
 * as in DEFAULT.
 */
package rtsp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The playable range of a session, in milliseconds; an unset stop time means live. */
public final class Range {
    public static final Range DEFAULT = new Range(0, mediautil.MediaUtil.TIME_UNSET);
    /**
     * Group 1 is "now" or digits and dots; group 2, the end, may be absent.
     */
    private static final Pattern NPT = Pattern.compile("npt=(now|[\\d.]+)-([\\d.]+)?");

    public final long startMs;
    public final long stopMs;

    public Range(long startMs, long stopMs) {
        this.startMs = startMs;
        this.stopMs = stopMs;
    }

    /** Reads "npt=start-[end]", in seconds. */
    public static Range parse(String value) throws mediacommon.ParsingException {
        Matcher matcher = NPT.matcher(value.trim());
        try {
            if (matcher.matches()) {
                long startMs = matcher.group(1).equals("now") ? 0 : secondsToMs(matcher.group(1));
                // "npt=10.5-20" gives 10500 and 20000; "npt=now-" gives 0 and TIME_UNSET.
                long stopMs = matcher.group(2) == null ? mediautil.MediaUtil.TIME_UNSET : secondsToMs(matcher.group(2));
                return new Range(startMs, stopMs);
            }
        } catch (NumberFormatException e) {
            // Reported below.
        }
        throw new mediacommon.ParsingException("Invalid range: " + value);
    }

    private static long secondsToMs(String seconds) {
        // Seconds are scaled by 1000 and rounded: 2.5 gives 2500.
        return Math.round(Double.parseDouble(seconds) * 1000);
    }
}
