package cacheutil;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the most recently used entries, at most maxSize of them. */
public final class KeyCache {
    private final LinkedHashMap<Object, Object> entries;

    public KeyCache(long maxSize) {
        entries = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > maxSize;
            }
        };
    }

    public Object get(Object key) {
        return entries.get(key);
    }

    public void put(Object key, Object value) {
        entries.put(key, value);
    }
}
