package playback;

/** The caller's listener for a renderer's events. */
public interface Listener {
}
