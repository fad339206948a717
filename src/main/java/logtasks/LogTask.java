/*
 * Only kind 11 does anything, which is an info-level log under the tag SoundHost; every other kind
 * runs as a no-op.
 */
package logtasks;

import android.util.Log;

/** A task posted to the sound host's handler; kind 11 logs its message. */
public final class LogTask implements Runnable {
    private final audioplayer.SoundHost host;
    private final int kind;
    private final String message;

    public LogTask(audioplayer.SoundHost host, int kind, String message) {
        this.host = host;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void run() {
        if (kind == 11) {
            Log.i("SoundHost", message);
        }
    }
}
