/*
 * Holds payload readers by PID, a count of program tables still due and a mode.
 */
package ts;

import android.util.SparseArray;

/** Reads an MPEG transport stream; its program table reader stands under key 0. */
public final class TsReader {
    public final SparseArray payloadReaders = new SparseArray();
    public int remainingPmts;
    public final int mode;

    public TsReader(int mode) {
        this.mode = mode;
        // The reader for PID 0 hands its sections to a TaggedHolder around this TsReader.
        payloadReaders.put(0, new SectionReader(new app.holder.TaggedHolder(this)));
    }
}
