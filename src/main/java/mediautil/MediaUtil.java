/*
 * Static helpers for handlers, time unit conversion and AudioFormat lookups; every time conversion
 * passes TIME_UNSET through unchanged.
 */
package mediautil;

import android.media.AudioFormat;
import android.os.Handler;
import android.os.Looper;

/** Media helpers shared by the jobs. -9223372036854775807L means "unset" throughout. */
public final class MediaUtil {
    /**
     * A zero-length array has no elements to change, so one shared instance serves every caller.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Equals Long.MIN_VALUE + 1.
     */
    public static final long TIME_UNSET = -9223372036854775807L;

    private MediaUtil() {
    }

    /** A handler on this thread's looper, or on the main looper when this thread has none. */
    public static Handler createHandler(Handler.Callback callback) {
        // This is null on a thread that never prepared a Looper, and the callback then runs on the
        // main thread.
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    public static long msToUs(long timeMs) {
        // 1500 ms gives 1,500,000 us, while TIME_UNSET is returned as it is instead of being
        // multiplied.
        return timeMs == TIME_UNSET ? TIME_UNSET : timeMs * 1000;
    }

    public static long usToMs(long timeUs) {
        // Integer division truncates toward zero, so 1999 us gives 1 ms and -1999 us gives -1 ms.
        return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
    }

    /** The API level that added an AudioFormat encoding. */
    public static int apiLevelForEncoding(int encoding) {
        switch (encoding) {
            case AudioFormat.ENCODING_IEC61937:
                return 24;
            case AudioFormat.ENCODING_DOLBY_TRUEHD:
                return 25;
            case AudioFormat.ENCODING_MP3:
            case AudioFormat.ENCODING_AAC_LC:
            case AudioFormat.ENCODING_AAC_HE_V1:
            case AudioFormat.ENCODING_AAC_HE_V2:
            case AudioFormat.ENCODING_AAC_ELD:
            case AudioFormat.ENCODING_AAC_XHE:
            case AudioFormat.ENCODING_AC4:
            case AudioFormat.ENCODING_E_AC3_JOC:
            case AudioFormat.ENCODING_DOLBY_MAT:
                return 28;
            case AudioFormat.ENCODING_OPUS:
                return 30;
            default:
                // Encodings not listed above are ranked by their int value; ENCODING_AC3, which
                // comes before ENCODING_DTS_HD, gives 21.
                return encoding <= AudioFormat.ENCODING_DTS_HD ? 21 : encoding < 27 ? 31 : encoding < 29 ? 33 : 34;
        }
    }

    /** The AudioFormat.CHANNEL_OUT_* mask for a channel count, 0 when there is none. */
    public static int channelConfig(int channelCount) {
        // Counts 3, 5 and 7 add a center speaker to stereo, quad and 5.1; counts below 1 or above
        // 8 give 0.
        switch (channelCount) {
            case 1:
                return AudioFormat.CHANNEL_OUT_MONO;
            case 2:
                return AudioFormat.CHANNEL_OUT_STEREO;
            case 3:
                return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4:
                return AudioFormat.CHANNEL_OUT_QUAD;
            case 5:
                return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6:
                return AudioFormat.CHANNEL_OUT_5POINT1;
            case 7:
                return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8:
                return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            default:
                return 0;
        }
    }
}
