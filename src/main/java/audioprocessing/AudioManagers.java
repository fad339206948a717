/*
 * Fetches AUDIO_SERVICE from the given Context and casts the result to AudioManager.
 */
package audioprocessing;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagers {
    private AudioManagers() {
    }

    public static AudioManager from(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
