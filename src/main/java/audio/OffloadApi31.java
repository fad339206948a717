/*
 * Turns the platform's three-way offload answer into an OffloadSupport. The platform does not
 * report speed change support, so the caller's flag is passed through.
 */
package audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

/** Offload support as AudioManager.getPlaybackOffloadSupport reports it, from API 31. */
public final class OffloadApi31 {
    private OffloadApi31() {
    }

    public static OffloadSupport query(AudioFormat format, AudioAttributes attributes, boolean variableRateSupported) {
        int support = AudioManager.getPlaybackOffloadSupport(format, attributes);
        if (support == AudioManager.PLAYBACK_OFFLOAD_NOT_SUPPORTED) {
            return OffloadSupport.UNSUPPORTED;
        }
        // PLAYBACK_OFFLOAD_SUPPORTED gives (true, false, flag), and
        // PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED gives (true, true, flag).
        return new OffloadSupport(true, support == AudioManager.PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED, variableRateSupported);
    }
}
