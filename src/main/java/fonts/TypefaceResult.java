/*
 * Two final fields pair a typeface with an int status, and nothing here checks that the two agree.
 */
package fonts;

import android.graphics.Typeface;

/** The result of a font request: status 0 and its typeface, or the status it failed with. */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int status;

    public TypefaceResult(Typeface typeface, int status) {
        this.typeface = typeface;
        this.status = status;
    }
}
