/*
 * Immutable result of one timestamp search, which carries a timestamp and a byte position beside
 * its type.
 */
package extractor;

/**
 * Type -1: the target is before the timestamp, 0: found at the offset, -2: the target is after the
 * timestamp, -3: no timestamp was found.
 */
public final class SearchResult {
    /**
     * Shared because all its fields are final: type -3, an unset timestamp, and byte position -1.
     */
    public static final SearchResult NO_RESULT = new SearchResult(-3, mediautil.MediaUtil.TIME_UNSET, -1L);

    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public SearchResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }
}
