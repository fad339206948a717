/*
 * Mutable set of sink settings: only context is fixed at construction, every other field is public
 * and set afterwards, and built starts false.
 */
package audio;

import android.content.Context;

/** The settings an audio sink is built from. */
public final class Builder {
    public final Context context;
    public boolean built;
    public audioprocessing.ProcessorChain processorChain;
    public RendererFactory outputProvider;
    public app.holder.TaggedHolder offloadProvider;
    public Defaults bufferSizeProvider;
    public AudioCapabilities audioCapabilities;

    public Builder(Context context) {
        this.context = context;
    }
}
