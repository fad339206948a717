/*
 * A ReentrantLock lets the thread that holds it lock it again; the count beside it is a plain int.
 */
package diskcache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** A lock for one cache key, and how many threads want it. */
public final class KeyedLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
