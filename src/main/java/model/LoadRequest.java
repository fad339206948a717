package model;

import com.bumptech.glide.load.data.DataFetcher;

/** The data to load for a key, and the fetcher that loads it. */
public final class LoadRequest {
    public final cachekeys.Key sourceKey;
    public final DataFetcher fetcher;

    public LoadRequest(cachekeys.Key sourceKey, DataFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
