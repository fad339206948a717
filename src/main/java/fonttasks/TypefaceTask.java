/*
 * A Runnable that passes its stored Typeface to onTypefaceRetrieved, on whichever thread runs it;
 * of the constructor's arguments, only the callback and the typeface are kept.
 */
package fonttasks;

import android.graphics.Typeface;

/** Hands a retrieved typeface to a font callback; kind 1 is the only kind. */
public final class TypefaceTask implements Runnable {
    private final fontrequest.FontCallback callback;
    private final Typeface typeface;

    public TypefaceTask(fontrequest.FontCallback callback, Typeface typeface, int kind, boolean unused) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
