/*
 * Collects the outcome of a source fetch. onFetchReady and onFetchFailed overwrite the shared
 * fields under the object's lock, and run turns data cached on the linked SourceStep into a ready
 * result. The step link is set by SourceStep's constructor, so a SourceStep must be built with
 * this task before run is called.
 */
package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

/** Decodes what a source step fetched; it keeps the last result or failure it was handed. */
public final class DecodeTask implements Runnable {
    public final EngineTask engineCallback;
    public SourceStep step;
    public int runReason;
    public Key sourceKey;
    public Object data;
    public DataFetcher fetcher;
    public DataSource dataSource;
    public DataCacheKey originalKey;
    public Exception failure;

    public DecodeTask(EngineTask engineCallback) {
        this.engineCallback = engineCallback;
    }

    /**
     * Leaves failure untouched, so a failure recorded earlier stays beside the new data.
     */
    public synchronized void onFetchReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, DataCacheKey originalKey) {
        this.sourceKey = sourceKey;
        this.data = data;
        this.fetcher = fetcher;
        this.dataSource = dataSource;
        this.originalKey = originalKey;
    }

    public synchronized void onFetchFailed(DataCacheKey key, Exception failure, DataFetcher fetcher, DataSource dataSource) {
        this.originalKey = key;
        this.failure = failure;
        this.fetcher = fetcher;
        this.dataSource = dataSource;
    }

    /** Run reason 2: the step's cached data is ready, so it is taken as the result. */
    @Override
    public void run() {
        Object cached = step.dataToCache;
        // Any other run reason, or no cached data, leaves every field as it was.
        if (runReason == 2 && cached != null) {
            // The cached data is cleared before it is forwarded, so a second run with reason 2
            // finds nothing and hands on no data twice.
            step.dataToCache = null;
            ModelLoader.LoadData request = step.loadData;
            onFetchReady(request.sourceKey, cached, request.fetcher, DataSource.DATA_DISK_CACHE, step.originalKey);
        }
    }
}
