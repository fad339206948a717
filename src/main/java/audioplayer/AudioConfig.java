/*
 * Immutable playback settings. buildAttributes turns the usage and content type into a platform
 * AudioAttributes by way of AudioAttrs, while stayAwake and audioFocus are only carried here.
 */
package audioplayer;

import android.media.AudioAttributes;

/** How a player plays: AudioAttributes usage and content type, wake lock, and audio focus (0: none). */
public final class AudioConfig {
    public final int usage;
    public final int contentType;
    public final boolean stayAwake;
    public final int audioFocus;

    public AudioConfig(int usage, int contentType, boolean stayAwake, int audioFocus) {
        this.usage = usage;
        this.contentType = contentType;
        this.stayAwake = stayAwake;
        this.audioFocus = audioFocus;
    }

    /**
     * Builds a new AudioAttributes on every call.
     */
    public AudioAttributes buildAttributes() {
        return new mediacommon.AudioAttrs(usage, contentType).toPlatform();
    }
}
