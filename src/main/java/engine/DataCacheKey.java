/*
 * Wraps the source's Glide Key; DecodeTask carries it as originalKey.
 */
package engine;

import com.bumptech.glide.load.Key;

/** The disk cache key of a source's data. */
public final class DataCacheKey {
    public final Key sourceKey;

    public DataCacheKey(Key sourceKey) {
        this.sourceKey = sourceKey;
    }
}
