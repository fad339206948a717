/*
 * fromArray copies the array, so later changes to elements do not show; a count past the array's
 * length pads the copy with nulls.
 */
package immutables;

import java.util.Arrays;

public final class ImmutableLists {
    private ImmutableLists() {
    }

    /** An array of the first count elements. */
    public static ImmutableArray fromArray(int count, Object[] elements) {
        return new ImmutableArray(Arrays.copyOf(elements, count));
    }
}
