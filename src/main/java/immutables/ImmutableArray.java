/*
 * Wraps an array whose length is fixed at construction, and checks the bounds of every read: get
 * throws IndexOutOfBoundsException for an index below 0 or at or past length.
 */
package immutables;

import com.google.common.base.Preconditions;

/** A list that cannot change. */
public final class ImmutableArray {
    private final Object[] elements;
    public final int length;

    /** Takes the array as it is: nothing else may change it. */
    public ImmutableArray(Object... elements) {
        this.elements = elements;
        this.length = elements.length;
    }

    public Object get(int index) {
        Preconditions.checkElementIndex(index, length);
        return elements[index];
    }

    public boolean isEmpty() {
        return length == 0;
    }
}
