package extractor;

/** Takes one track's samples. */
public interface TrackOutput {
}
