package motion;

/** A plain stand-in for a camera motion renderer: it renders nothing. */
public final class MotionRenderer implements playback.Renderer {
}
