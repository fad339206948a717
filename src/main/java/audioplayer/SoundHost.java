/*
 * Bundles a Context and a Handler. audioManager fetches the system AudioManager through
 * AudioManagers on every call instead of caching it.
 */
package audioplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

/** What the audio players share: the app's context and the handler that runs their tasks. */
public final class SoundHost {
    public final Context context;
    public final Handler handler;

    public SoundHost(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public AudioManager audioManager() {
        return audioprocessing.AudioManagers.from(context);
    }
}
