/*
 * Mutable output settings: context is fixed at construction, and the capabilities, offload
 * provider and buffer sizes are public fields set afterwards.
 */
package common;

/** The settings an audio output is built from. */
public final class OutputBuilder {
    public final Object context;
    public audio.AudioCapabilities audioCapabilities;
    public app.holder.TaggedHolder offloadProvider;
    public audio.Defaults bufferSizeProvider;

    public OutputBuilder(android.content.Context context) {
        this.context = context;
    }
}
