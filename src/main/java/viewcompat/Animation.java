/*
 * Forwards each call to the view's ViewPropertyAnimator; the setters return this so calls chain.
 */
package viewcompat;

import android.animation.Animator;
import android.view.View;

/** An animation of a view's properties, around View.animate(). */
public final class Animation {
    private final View view;

    /**
     * Package-private; callers get one from Animations.animate.
     */
    Animation(View view) {
        this.view = view;
    }

    public Animation alpha(float value) {
        // View.animate() returns the same animator each time, so alpha and the listener apply to
        // one animation.
        view.animate().alpha(value);
        return this;
    }

    public Animation setListener(Animator.AnimatorListener listener) {
        view.animate().setListener(listener);
        return this;
    }

    public void cancel() {
        view.animate().cancel();
    }
}
