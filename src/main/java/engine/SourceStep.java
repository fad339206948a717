package engine;

/** Loads a request's data from its source, caching it on the way when the strategy allows. */
public final class SourceStep {
    public final Helper helper;
    public final DecodeTask callback;
    public final DataCacheKey originalKey;
    public model.LoadRequest loadData;
    public Object dataToCache;

    public SourceStep(CacheStrategy diskCacheStrategy, DecodeTask callback, DataCacheKey originalKey) {
        this.helper = new Helper(diskCacheStrategy);
        this.callback = callback;
        this.originalKey = originalKey;
        callback.step = this;
    }

    public static final class Helper {
        public final CacheStrategy diskCacheStrategy;

        Helper(CacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
        }
    }
}
