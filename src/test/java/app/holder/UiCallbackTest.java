/*
 * Covers two UI roles of TaggedHolder. One is a font result callback that posts results to an
 * executor. The other is an action-mode wrapper that forwards to the wrapped callback and, on
 * destroy, tears down the delegate's action-mode UI with a fade. Both use Robolectric's main
 * looper, so tests can hold posted work and release it with idle. calls records, in order, every
 * callback and value the tests observe.
 */
package app.holder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiCallbackTest {
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void fontResultsRunOnTheExecutor() {
        fontrequest.FontCallback callback = new fontrequest.FontCallback() {
            public void onTypefaceRetrieved(Typeface typeface) {
                calls.add(typeface);
            }

            public void onTypefaceRequestFailed(int reason) {
                calls.add(reason);
            }
        };
        TaggedHolder holder = new TaggedHolder(callback, 0, new concurrent.CallbackExecutor(new Handler(Looper.getMainLooper())));
        // A non-null typeface goes to onTypefaceRetrieved. A null one with code -3 goes to
        // onTypefaceRequestFailed with that code.
        holder.onTypefaceResult(new fonts.TypefaceResult(Typeface.DEFAULT, 0));
        holder.onTypefaceResult(new fonts.TypefaceResult(null, -3));
        // Nothing has run before the looper is idled, so delivery is posted rather than direct.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Typeface.DEFAULT, -3), calls);
    }

    @Test
    public void actionModeWrapperFadesOutOnDestroy() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View modeView = new View(activity);
        activity.setContentView(modeView);
        // Whatever the delegate reports lands in calls; here that is the destroyed mode, added
        // after the wrapped callback's own "destroy" entry.
        compat.CompatDelegate delegate = new compat.CompatDelegate(activity.getWindow(), calls::add);
        actionmode.ActionModeRef mode = new actionmode.ActionModeRef();
        delegate.actionMode = mode;
        delegate.actionModeView = modeView;
        delegate.actionModePopup = new PopupWindow(new View(activity), 10, 10);
        delegate.actionModePopup.showAtLocation(modeView, 0, 0, 0);
        delegate.showPopupRunnable = () -> calls.add("popup shown");
        // Queued 10 ms ahead, yet it never reaches calls even after a full second, so destroying
        // the mode cancels it.
        activity.getWindow().getDecorView().postDelayed(delegate.showPopupRunnable, 10);
        TaggedHolder wrapper = new TaggedHolder(new actionmode.ActionCallback() {
            public boolean onCreateActionMode(actionmode.ActionModeRef mode, Menu menu) {
                return calls.add("create");
            }

            public boolean onPrepareActionMode(actionmode.ActionModeRef mode, Menu menu) {
                return calls.add("prepare");
            }

            public boolean onActionItemClicked(actionmode.ActionModeRef mode, MenuItem item) {
                return calls.add("click");
            }

            public void onDestroyActionMode(actionmode.ActionModeRef mode) {
                calls.add("destroy");
            }
        }, 0, delegate);
        // The three methods pass straight through and return the wrapped callback's results.
        assertTrue(wrapper.onCreateActionMode(mode, null) && wrapper.onPrepareActionMode(mode, null)
                && wrapper.onActionItemClicked(mode, null));

        // Destroy clears the mode at once but hides the view only when the fade ends.
        wrapper.onDestroyActionMode(mode);
        assertNull(delegate.actionMode);
        assertTrue(delegate.fadeAnimation != null);
        // One second lets the fade finish: the view ends gone at alpha 0, the popup is dismissed
        // and the animation reference is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("create", "prepare", "click", "destroy", mode), calls);
        assertEquals(View.GONE, modeView.getVisibility());
        assertEquals(0, modeView.getAlpha(), 0);
        assertFalse(delegate.actionModePopup.isShowing());
        assertNull(delegate.fadeAnimation);
    }
}
