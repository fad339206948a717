package playback;

/** One of the renderers that play a media item. */
public interface Renderer {
}
