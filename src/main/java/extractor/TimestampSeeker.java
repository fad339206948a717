/*
 * Takes an InputReader and a target timestamp, and answers with a SearchResult.
 */
package extractor;

/** Finds where to seek by reading timestamps from the input. */
public interface TimestampSeeker {
    SearchResult readSeekPosition(InputReader input, long targetTimestamp);

    void clearBuffer();
}
