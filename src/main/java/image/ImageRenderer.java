/*
 * Implements playback.Renderer without adding any behavior, and only records the codec selector it
 * was given.
 */
package image;

/** A plain stand-in for an image renderer: it keeps what it was built from and renders nothing. */
public final class ImageRenderer implements playback.Renderer {
    public final selection.CodecSelector codecSelector;

    public ImageRenderer(selection.CodecSelector codecSelector) {
        this.codecSelector = codecSelector;
    }
}
