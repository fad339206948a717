/*
 * Lifecycle hooks for an action mode: create and prepare get its Menu, clicks get the MenuItem,
 * and destroy ends it.
 */
package actionmode;

import android.view.Menu;
import android.view.MenuItem;

/** The caller's callback for an action mode. */
public interface ActionCallback {
    boolean onCreateActionMode(ActionModeRef mode, Menu menu);

    boolean onPrepareActionMode(ActionModeRef mode, Menu menu);

    boolean onActionItemClicked(ActionModeRef mode, MenuItem item);

    void onDestroyActionMode(ActionModeRef mode);
}
