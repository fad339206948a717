/*
 * A Runnable that passes its stored status code to onTypefaceRequestFailed, on whichever thread
 * runs it.
 */
package fonts;

/** Tells a font callback that its request failed, and why. */
public final class FailureTask implements Runnable {
    private final fontrequest.FontCallback callback;
    private final int status;

    public FailureTask(fontrequest.FontCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(status);
    }
}
