package kcollections;

import java.util.Collection;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** A collection's size, or 10 for any other iterable. */
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
