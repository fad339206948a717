/*
 * Posts a log task for each loaded SoundPool sample, built from the sample id, the status and the
 * entry's pool.
 */
package players;

import android.media.SoundPool;

/** Reports each sample that a SoundPool loads through the holder's sound host. */
public final class LoadListener implements SoundPool.OnLoadCompleteListener {
    private final app.holder.TaggedHolder holder;
    private final SoundEntry entry;

    public LoadListener(app.holder.TaggedHolder holder, SoundEntry entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // holder.first must be a SoundHost; any other object throws ClassCastException here.
        audioplayer.SoundHost host = (audioplayer.SoundHost) holder.first;
        String message = "Loaded sample " + sampleId + " into " + entry.soundPool + ", status " + status;
        // The message goes through the host's handler, so it is logged only when that handler's
        // looper runs.
        host.handler.post(new logtasks.LogTask(host, 11, message));
    }
}
