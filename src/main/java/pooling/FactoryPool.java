/*
 * Reuses objects through acquire and release under one lock, making new ones from the factory only
 * when nothing is pooled.
 */
package pooling;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.ArrayDeque;

/** A pool of objects that a factory makes, keeping at most maxPooled of them. */
public final class FactoryPool {
    private final ArrayDeque<Object> pooled = new ArrayDeque<>();
    private final int maxPooled;
    private final FactoryPools.Factory factory;

    public FactoryPool(int maxPooled, FactoryPools.Factory factory) {
        this.maxPooled = maxPooled;
        this.factory = factory;
    }

    /** Takes a pooled object, or makes one when the pool is empty. */
    public synchronized Object acquire() {
        // ArrayDeque holds no nulls, so null here means the pool is empty.
        Object object = pooled.poll();
        return object != null ? object : factory.create();
    }

    /** Gives an object back; it is kept while the pool holds fewer than its maximum. */
    public synchronized void release(Object object) {
        // Once maxPooled objects are held, a released one is dropped; with maxPooled 0 nothing is
        // ever kept.
        if (pooled.size() < maxPooled) {
            // push and poll both work at the head, so the object released last is handed out
            // first.
            pooled.push(object);
        }
    }
}
