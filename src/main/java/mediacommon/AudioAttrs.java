/*
 * Holds two ints immutably; toPlatform builds a new platform AudioAttributes from them on every
 * call, and AudioConfig goes through it.
 */
package mediacommon;

import android.media.AudioAttributes;

/** How audio is used: AudioAttributes usage and content type. */
public final class AudioAttrs {
    public final int usage;
    public final int contentType;

    public AudioAttrs(int usage, int contentType) {
        this.usage = usage;
        this.contentType = contentType;
    }

    public AudioAttributes toPlatform() {
        return new AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build();
    }
}
