/*
 * Holds one SoundPool; the test finds entries in a map keyed by built audio attributes.
 */
package players;

import android.media.SoundPool;

/** A SoundPool kept for one set of audio attributes. */
public final class SoundEntry {
    public final SoundPool soundPool;

    public SoundEntry(SoundPool soundPool) {
        this.soundPool = soundPool;
    }
}
