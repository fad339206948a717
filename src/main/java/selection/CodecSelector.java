/*
 * Holds the context and an int mode that codec choice is made from.
 */
package selection;

import android.content.Context;

/** Chooses the codecs that renderers decode with. */
public final class CodecSelector {
    public final Context context;
    public final int mode;

    public CodecSelector(Context context) {
        // The mode defaults to 0.
        this(context, 0);
    }

    public CodecSelector(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }
}
