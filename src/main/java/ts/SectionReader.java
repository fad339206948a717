/*
 * Keeps the object that the sections read for one PID are handed to.
 */
package ts;

/** Reads the sections of one PID for a sink. */
public final class SectionReader {
    public final Object sink;

    public SectionReader(Object sink) {
        this.sink = sink;
    }
}
