/*
 * Exercises the cache-side roles of TaggedHolder, each picked by the constructor used. Kind 21 is
 * a grouped LRU map, 22 is a per-key lock registry backed by a lock pool, and 23 is a SHA-256 key
 * generator. The three-argument form is a fetcher callback bound to a source step. Key is a shared
 * test double that counts how often it is offered back to a pool and how often it feeds a digest,
 * so tests can check reuse and caching through those counters.
 */
package app.holder;

import static org.junit.Assert.*;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    /**
     * Equality and hash depend only on name, so two distinct Key instances with the same name
     * share one group or cache slot. The counters belong to each instance and play no part in
     * equality.
     */
    static class Key implements pool.LruKey, com.bumptech.glide.load.Key {
        final String name;
        int offers;
        int digests;

        Key(String name) {
            this.name = name;
        }

        @Override
        public void offer() {
            offers++;
        }

        @Override
        public void updateDiskCacheKey(java.security.MessageDigest digest) {
            digests++;
            digest.update(name.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && ((Key) other).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    @Test
    public void groupedLruMap() {
        TaggedHolder map = new TaggedHolder(21);
        Key a = new Key("a");
        Key b = new Key("b");
        map.addToList(a, 1);
        map.addToList(b, 2);
        // A second instance named "a" joins the existing a group, giving it two values, so groups
        // are keyed by equals rather than by identity.
        map.addToList(new Key("a"), 3);
        assertEquals("GroupedLinkedMap( {a:2}, {b:1} )", map.toString());
        // Polling a specific key returns its most recently added value and offers that key once.
        // It also moves the key's group to the front even though the group is now empty, as the
        // {b:0} entry shows.
        assertEquals(2, map.pollFromLru(b));
        assertEquals(1, b.offers);
        assertEquals("GroupedLinkedMap( {b:0}, {a:2} )", map.toString());
        // pollLeastRecent takes from the tail group, newest value first (3, then 1). Emptied
        // groups are dropped along the way and each dropped group's key is offered, which is why a
        // ends with one offer and b with two.
        assertEquals(3, map.pollLeastRecent());
        assertEquals(1, map.pollLeastRecent());
        assertNull(map.pollLeastRecent());
        assertEquals(1, a.offers);
        assertEquals(2, b.offers);
        assertEquals("GroupedLinkedMap(  )", map.toString());
        assertNull(map.pollFromLru(new Key("c")));
    }

    @Test
    public void lockReleaseCountsDownAndPools() {
        TaggedHolder locks = new TaggedHolder(22);
        diskcache.KeyedLock lock = new diskcache.KeyedLock();
        lock.lock.lock();
        lock.lock.lock();
        // Two holds and an interest count of 2 model two callers sharing the lock. The first
        // release only decrements; the second removes the map entry, returns the lock to the pool
        // and leaves it fully unlocked.
        lock.interestedThreads = 2;
        ((HashMap) locks.first).put("k", lock);
        locks.releaseLock("k");
        assertSame(lock, ((HashMap) locks.first).get("k"));
        locks.releaseLock("k");
        assertTrue(((HashMap) locks.first).isEmpty());
        assertSame(lock, ((diskcache.LockPool) locks.second).locks.peek());
        assertTrue(lock.lock.tryLock());

        // A key with no entry throws, and so does releasing a lock whose interest count is already
        // used up.
        assertThrows(NullPointerException.class, () -> locks.releaseLock("k"));
        ((HashMap) locks.first).put("k", lock);
        assertThrows(IllegalStateException.class, () -> locks.releaseLock("k"));
    }

    @Test
    public void sha256KeysAreHexAndCached() {
        TaggedHolder keys = new TaggedHolder(23);
        Key abc = new Key("abc");
        String expected = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";
        assertEquals(expected, keys.computeSha256Key(abc));
        // The second call returns the same string without feeding the digest again, so results are
        // cached per key. The empty-name key shows the output is 64 hex characters whatever the
        // input.
        assertEquals(expected, keys.computeSha256Key(abc));
        assertEquals(1, abc.digests);
        assertEquals(64, keys.computeSha256Key(new Key("")).length());
    }

    @Test
    public void imageLoadCallbacksReachTheDecodeTask() {
        List<Runnable> sourceRuns = new ArrayList<>();
        List<Runnable> unlimitedRuns = new ArrayList<>();
        engine.EngineTask executors = new engine.EngineTask(sourceRuns::add, unlimitedRuns::add);
        engine.DecodeTask task = new engine.DecodeTask(executors);
        Key key = new Key("url");
        engine.SourceStep step = new engine.SourceStep(DiskCacheStrategy.AUTOMATIC, task,
                new engine.DataCacheKey(key));
        ModelLoader.LoadData remote = new ModelLoader.LoadData<>(key, new HttpUrlFetcher(new GlideUrl("http://127.0.0.1/a"), 100));
        step.loadData = remote;
        // The callback acts only while the LoadData it was built with is still the step's current
        // loadData, so callbacks from a replaced load are ignored.
        TaggedHolder callback = new TaggedHolder(remote, 0, step);

        // Remote data is not handed over directly. It is parked in dataToCache and the decode task
        // is rescheduled on the source executor; running the task moves the data out and reports
        // DATA_DISK_CACHE.
        callback.onDataReady("data");
        assertEquals("data", step.dataToCache);
        assertEquals(List.of(task), sourceRuns);
        task.run();
        assertNull(step.dataToCache);
        assertEquals("data", task.data);
        assertEquals(DataSource.DATA_DISK_CACHE, task.dataSource);
        // With this flag set, rescheduling goes to the unlimited executor instead of the source
        // one.
        executors.useUnlimitedPool = true;
        callback.onDataReady("again");
        assertEquals(List.of(task), unlimitedRuns);

        ModelLoader.LoadData local = new ModelLoader.LoadData<>(key, new FileDescriptorAssetPathFetcher(null, "a"));
        step.loadData = local;
        callback.onDataReady("stale");
        assertEquals("data", task.data);
        // Data from an asset-path fetcher is delivered at once, with source LOCAL and the
        // fetcher's key, skipping the cache round trip.
        new TaggedHolder(local, 0, step).onDataReady("local");
        assertEquals("local", task.data);
        assertEquals(DataSource.LOCAL, task.dataSource);
        assertSame(key, task.sourceKey);

        Exception failure = new Exception("gone");
        // Failures follow the same staleness rule as data: only the callback matching the current
        // loadData records them.
        callback.onLoadFailed(failure);
        assertNull(task.failure);
        new TaggedHolder(local, 0, step).onLoadFailed(failure);
        assertSame(failure, task.failure);
    }
}
