package output;

/** A track output that keeps its samples in memory. */
public class BufferOutput implements extractor.TrackOutput {
}
