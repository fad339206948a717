/*
 * Static entry that wraps a view in an Animation; never instantiated.
 */
package viewcompat;

import android.view.View;

public final class Animations {
    private Animations() {
    }

    public static Animation animate(View view) {
        return new Animation(view);
    }
}
