package engine;

/** The disk cache key of a source's data. */
public final class DataCacheKey {
    public final cachekeys.Key sourceKey;

    public DataCacheKey(cachekeys.Key sourceKey) {
        this.sourceKey = sourceKey;
    }
}
