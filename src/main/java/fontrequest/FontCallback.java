/*
 * Two outcomes: a Typeface on success, or an int reason on failure.
 */
package fontrequest;

import android.graphics.Typeface;

/** The caller's callback for a font request. */
public interface FontCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
