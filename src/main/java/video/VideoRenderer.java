/*
 * Keeps the builder it was made from and does nothing else.
 */
package video;

/** A plain stand-in for a video renderer: it keeps what it was built from and renders nothing. */
public final class VideoRenderer implements playback.Renderer {
    public final RendererBuilder builder;

    public VideoRenderer(RendererBuilder builder) {
        this.builder = builder;
    }
}
