/*
 * Pairs a DiskCacheStrategy, wrapped in Helper, with the DecodeTask that receives its data, and
 * the constructor links that task back to this step. DecodeTask.run reads loadData and dataToCache
 * through that link.
 */
package engine;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

/** Loads a request's data from its source, caching it on the way when the strategy allows. */
public final class SourceStep {
    public final Helper helper;
    public final DecodeTask callback;
    public final DataCacheKey originalKey;
    public ModelLoader.LoadData loadData;
    public Object dataToCache;

    public SourceStep(DiskCacheStrategy diskCacheStrategy, DecodeTask callback, DataCacheKey originalKey) {
        this.helper = new Helper(diskCacheStrategy);
        this.callback = callback;
        this.originalKey = originalKey;
        // Without this back link, DecodeTask.run would fail on a null step.
        callback.step = this;
    }

    public static final class Helper {
        public final DiskCacheStrategy diskCacheStrategy;

        Helper(DiskCacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
        }
    }
}
