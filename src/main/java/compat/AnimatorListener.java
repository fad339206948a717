/*
 * Finishes a fade-out on the CompatDelegate it reads from the holder's second field; any kind
 * other than 2 ignores the callback.
 */
package compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Kind 2: when the fade-out of the holder's action mode ends, hides its view and popup. */
public final class AnimatorListener extends AnimatorListenerAdapter {
    private final int kind;
    private final app.holder.TaggedHolder holder;

    public AnimatorListener(int kind, app.holder.TaggedHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind != 2) {
            return;
        }
        // holder.second must be a CompatDelegate, or this cast throws ClassCastException.
        CompatDelegate delegate = (CompatDelegate) holder.second;
        // GONE also frees the view's layout space, which INVISIBLE would not.
        delegate.actionModeView.setVisibility(View.GONE);
        // A mode may have no popup, so dismiss is skipped when the popup is null.
        if (delegate.actionModePopup != null) {
            delegate.actionModePopup.dismiss();
        }
        // The listener is detached from the animation before the delegate drops its reference to
        // that animation.
        delegate.fadeAnimation.setListener(null);
        delegate.fadeAnimation = null;
    }
}
