/*
 * Maps the platform's yes-or-no offload check to an OffloadSupport. That check says nothing about
 * gapless playback, so gapless is always false here, and speed change support comes from the
 * caller.
 */
package audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

/** Offload support as AudioManager.isOffloadedPlaybackSupported reports it, before API 31. */
public final class OffloadCompat {
    private OffloadCompat() {
    }

    public static OffloadSupport query(AudioFormat format, AudioAttributes attributes, boolean variableRateSupported) {
        if (!AudioManager.isOffloadedPlaybackSupported(format, attributes)) {
            return OffloadSupport.UNSUPPORTED;
        }
        return new OffloadSupport(true, false, variableRateSupported);
    }
}
