package audio;

/** The audio encodings an output supports. */
public final class AudioCapabilities {
}
