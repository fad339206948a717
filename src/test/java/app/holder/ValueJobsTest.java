/*
 * Groups TaggedHolder roles that build or transform values. A type-adapter factory constructs
 * instances by constructor, collection default or raw allocation. Other roles render schema
 * constraints as strings, filter metadata keys and apply config, pair flag events with their event
 * times, take a lazy map snapshot, and hold plain values. The fields units and byNumber exist only
 * for their generic types, read by reflection, and Hidden and NoDefault separate the
 * private-constructor path from the no-constructor path.
 */
package app.holder;

import static org.junit.Assert.*;

import android.media.MediaCodec;
import android.util.SparseArray;

import java.lang.reflect.Type;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueJobsTest {
    EnumSet<TimeUnit> units;
    Map<Integer, String> byNumber;

    static class Hidden {
        final int value = 7;

        private Hidden() {
        }
    }

    static class NoDefault {
        int value = 7;

        NoDefault(int value) {
        }
    }

    /**
     * Builds an adapter for the type through TypeRef and returns what it constructs.
     */
    private static Object construct(TaggedHolder holder, Type type) {
        return holder.createTypeAdapter(new typeinfo.TypeRef(type)).construct();
    }

    @Test
    public void createTypeAdapterPicksConstructorCollectionOrAllocation() throws Exception {
        HashMap adapters = new HashMap();
        TaggedHolder holder = new TaggedHolder(adapters);
        // A private no-arg constructor is still used, so the field initializer runs and value is
        // 7.
        assertEquals(7, ((Hidden) construct(holder, Hidden.class)).value);
        // Without a no-arg constructor the object is allocated without running any constructor or
        // initializer, so value stays at its default of 0.
        assertEquals(0, ((NoDefault) construct(holder, NoDefault.class)).value);
        // The EnumSet element type comes from the field's generic signature, giving an empty set
        // of TimeUnit.
        Object units = construct(holder, getClass().getDeclaredField("units").getGenericType());
        assertEquals(EnumSet.noneOf(TimeUnit.class), units);
        // Sorted and concurrent variants get matching implementations, while plain Set and Map get
        // insertion-ordered ones.
        Class[][] expected = {{SortedSet.class, TreeSet.class}, {Set.class, LinkedHashSet.class},
            {Queue.class, ArrayDeque.class}, {List.class, ArrayList.class},
            {ConcurrentNavigableMap.class, ConcurrentSkipListMap.class},
            {java.util.concurrent.ConcurrentMap.class, ConcurrentHashMap.class},
            {SortedMap.class, TreeMap.class}, {Map.class, LinkedHashMap.class}};
        for (Class[] pair : expected) {
            assertEquals(pair[1], construct(holder, pair[0]).getClass());
        }
        // Integer keys do not make the map sorted: a Map<Integer, String> still gets a
        // LinkedHashMap.
        assertEquals(LinkedHashMap.class, construct(holder, getClass().getDeclaredField("byNumber").getGenericType()).getClass());

        // A type present in the adapters map makes createTypeAdapter return null, and toString
        // prints that map.
        adapters.put(List.class, "mine");
        assertNull(holder.createTypeAdapter(new typeinfo.TypeRef(List.class)));
        assertEquals("{interface java.util.List=mine}", holder.toString());
    }

    @Test
    public void schemaConstraintsAsStrings() {
        TaggedHolder holder = new TaggedHolder(new schemas.Schema(new constraints.SizeConstraint(1, 2, 3, 4),
                new constraints.DurationConstraint(5L, 6L)));
        // Each constraint value becomes its decimal string, in constructor order.
        assertArrayEquals(new String[] {"1", "2", "3", "4"}, holder.getDimensionStrings());
        assertArrayEquals(new String[] {"5", "6"}, holder.getDurationRange());

        // Null constraints surface as kotlin's UninitializedPropertyAccessException on either
        // getter.
        TaggedHolder missing = new TaggedHolder(new schemas.Schema(null, null));
        assertThrows(kotlin.UninitializedPropertyAccessException.class, missing::getDimensionStrings);
        assertThrows(kotlin.UninitializedPropertyAccessException.class, missing::getDurationRange);
    }

    @Test
    public void metadataConfigKeepsMatchingKeys() {
        Map<String, Object> values = new HashMap<>(Map.of("a", 1, "b", 2));
        playback.MetadataMap map = new playback.MetadataMap(values);
        // retainKeys returns a map with only the listed keys that exist, so c is ignored and the
        // source map is left unchanged.
        assertEquals(Map.of("a", 1), TaggedHolder.retainKeys(map, List.of("a", "c")).values);
        assertEquals(Map.of("a", 1, "b", 2), values);

        TaggedHolder holder = new TaggedHolder(7);
        ((HashMap) holder.first).put(null, List.of("a"));
        playback.MetadataMap config = new playback.MetadataMap(Map.of("b", 3));
        // With only a null-key entry in first, the config is stored in second.
        TaggedHolder.applyConfig(holder, config);
        assertSame(config, holder.second);
        // With that same entry, applying map instead throws.
        assertThrows(NullPointerException.class, () -> TaggedHolder.applyConfig(holder, map));

        ((HashMap) holder.first).clear();
        ((HashMap) holder.first).put("a", List.of());
        // An entry with an empty list leaves second unchanged.
        TaggedHolder.applyConfig(holder, map);
        assertSame(config, holder.second);
    }

    @Test
    public void flagEventsCopyTheirEventTimes() {
        analytics.EventTime first = new analytics.EventTime(1);
        analytics.EventTime third = new analytics.EventTime(3);
        SparseArray infos = new SparseArray();
        infos.put(1, first);
        infos.put(3, third);
        infos.put(5, new analytics.EventTime(5));
        // Only the event times for the set flags, 3 and 1, are copied, by reference; 5 is dropped.
        TaggedHolder holder = new TaggedHolder(new mediacommon.FlagSet(3, 1), infos);
        SparseArray copied = (SparseArray) holder.second;
        assertEquals(2, copied.size());
        assertSame(first, copied.get(1));
        assertSame(third, copied.get(3));
        assertTrue(holder.isFlagSet(3));
        assertEquals(false, holder.isFlagSet(5));
        // A set flag with no event time throws during construction.
        assertThrows(NullPointerException.class, () -> new TaggedHolder(new mediacommon.FlagSet(2), infos));
    }

    @Test
    public void mapSnapshotIsTakenOnFirstCall() {
        TaggedHolder holder = new TaggedHolder(3);
        ((HashMap) holder.first).put("a", 1);
        // The first call snapshots first; later puts don't show in the view, and the view rejects
        // writes.
        Map view = holder.getUnmodifiableView();
        ((HashMap) holder.first).put("b", 2);
        assertEquals(Map.of("a", 1), holder.getUnmodifiableView());
        assertThrows(UnsupportedOperationException.class, () -> view.put("c", 3));
        // clear drops both the map and the cached view.
        holder.clear();
        assertNull(holder.first);
        assertNull(holder.second);
    }

    @Test
    public void plainHolders() {
        MediaCodec.CryptoInfo info = new MediaCodec.CryptoInfo();
        // This constructor sets kind 4 and places a Pattern with zero encrypt and skip blocks in
        // second.
        TaggedHolder crypto = new TaggedHolder(info);
        assertEquals(4, crypto.kind);
        assertSame(info, crypto.first);
        MediaCodec.CryptoInfo.Pattern pattern = (MediaCodec.CryptoInfo.Pattern) crypto.second;
        assertEquals(0, pattern.getEncryptBlocks() + pattern.getSkipBlocks());

        // The first two arguments land in reverse: the first goes to second and the second to
        // first.
        TaggedHolder swapped = new TaggedHolder("second", "first", 8, true);
        assertEquals("first", swapped.first);
        assertEquals("second", swapped.second);
    }
}
