/*
 * expanded(10, 12) gives 10 + 5 + 1 = 16. expanded(10, 40) gives twice highestOneBit(39), which is
 * 64. A sum that overflows to a negative number returns Integer.MAX_VALUE.
 */
package immutables;

public final class Capacities {
    private Capacities() {
    }

    /** A capacity of at least minCapacity, growing oldCapacity by half when that is enough. */
    public static int expanded(int oldCapacity, int minCapacity) {
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
