/*
 * Three methods: the current position, the total length, and peeking into a byte array.
 */
package extractor;

/** The caller's input, peeked without moving its position. */
public interface InputReader {
    long getPosition();

    long getLength();

    void peekFully(byte[] target, int offset, int length);
}
