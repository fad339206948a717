/*
 * Collects a video renderer's settings in public fields that callers set directly; built starts
 * false.
 */
package video;

import android.content.Context;
import android.os.Handler;

/** The settings a video renderer is built from. */
public final class RendererBuilder {
    public final Context context;
    public selection.CodecSelector codecSelector;
    public long joiningTimeMs;
    public Handler handler;
    public playback.Listener listener;
    public int maxDroppedFrames;
    public boolean built;

    public RendererBuilder(Context context) {
        this.context = context;
    }
}
