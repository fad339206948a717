/*
 * Logs the throwable at error level under the tag ErrorHandler, with its stack trace included.
 */
package failures;

import android.util.Log;

public final class ErrorHandler {
    private ErrorHandler() {
    }

    /** Reports the failure without throwing it. */
    public static void handle(Throwable throwable) {
        Log.e("ErrorHandler", "Unexpected failure", throwable);
    }
}
