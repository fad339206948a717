/*
 * Makes a fresh, empty container on each construct() call, choosing its concrete class by a kind
 * number fixed at construction. The kind is not checked when the factory is built, so an unknown
 * kind fails only on the first construct() call.
 */
package objects;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/** Makes an empty collection or map of the kind it was given. */
public final class CollectionFactory implements ObjectConstructor {
    private final int kind;

    public CollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 9:
                return new ConcurrentHashMap<>();
            case 10:
                return new TreeMap<>();
            // Kinds 11 and 12 give the same insertion-ordered LinkedHashMap.
            case 11:
            case 12:
                return new LinkedHashMap<>();
            case 13:
                return new TreeSet<>();
            case 14:
                return new LinkedHashSet<>();
            case 15:
                return new ArrayDeque<>();
            case 16:
                return new ArrayList<>();
            case 17:
                return new ConcurrentSkipListMap<>();
            default:
                // Any kind outside 9 to 17 ends here with an IllegalStateException that names the
                // kind.
                throw new IllegalStateException("No collection of kind " + kind);
        }
    }
}
