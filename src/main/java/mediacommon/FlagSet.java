/*
 * Each flag maps to true in a SparseBooleanArray, so duplicate flags collapse into one entry.
 */
package mediacommon;

import android.util.SparseBooleanArray;

/** A set of int flags. */
public final class FlagSet {
    public final SparseBooleanArray bits = new SparseBooleanArray();

    public FlagSet(int... flags) {
        for (int flag : flags) {
            bits.put(flag, true);
        }
    }
}
