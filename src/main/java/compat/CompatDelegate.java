/*
 * Shared, mutable action-mode state for one window, where every field except window and the
 * callback is public and writable. AnimatorListener reads the view, popup and fade from it, and
 * clears fadeAnimation when a fade-out ends. The callback is stored as a plain Object.
 */
package compat;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

/** A window's action mode: its view, its popup and the fade that shows or hides it. */
public final class CompatDelegate {
    public final Window window;
    public final Object appCompatCallback;
    public actionmode.ActionModeRef actionMode;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showPopupRunnable;
    public viewcompat.Animation fadeAnimation;

    public CompatDelegate(Window window, CompatCallback appCompatCallback) {
        this.window = window;
        this.appCompatCallback = appCompatCallback;
    }
}
