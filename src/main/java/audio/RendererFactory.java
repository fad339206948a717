/*
 * Keeps a reference to the given OutputBuilder rather than a copy.
 */
package audio;

/** Makes audio outputs from an output builder. */
public final class RendererFactory {
    public final common.OutputBuilder outputBuilder;

    public RendererFactory(common.OutputBuilder outputBuilder) {
        this.outputBuilder = outputBuilder;
    }
}
