package extractor;

/** Maps times to positions in the input. */
public interface SeekMapping {
}
