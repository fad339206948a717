package pool;

/** A pooled key. */
public interface LruKey {
    /** Hands the key back to its own pool. */
    void offer();
}
