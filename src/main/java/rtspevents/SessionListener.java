/*
 * Stores the latest failure message and cause for its target's owner to read.
 */
package rtspevents;

/** Tells its target's owner of a session failure, which it keeps until the owner reads it. */
public final class SessionListener {
    public final Object target;
    public String failureMessage;
    public Throwable failureCause;

    public SessionListener(Object target) {
        this.target = target;
    }

    /**
     * Synchronized so message and cause are set as a pair; a later failure replaces an earlier
     * one.
     */
    public synchronized void onFailure(String message, Throwable cause) {
        failureMessage = message;
        failureCause = cause;
    }
}
