/*
 * An ArrayDeque, which grows past initialCapacity when needed and rejects null entries.
 */
package diskcache;

import java.util.ArrayDeque;
import java.util.Queue;

/** Released locks kept for reuse. */
public final class LockPool {
    public final Queue<KeyedLock> locks;

    public LockPool(int initialCapacity) {
        locks = new ArrayDeque<>(initialCapacity);
    }
}
