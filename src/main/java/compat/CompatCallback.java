/*
 * A single method that receives the ActionModeRef that has just finished.
 */
package compat;

/** The caller's callback that hears when an action mode finishes. */
public interface CompatCallback {
    void onSupportActionModeFinished(actionmode.ActionModeRef mode);
}
