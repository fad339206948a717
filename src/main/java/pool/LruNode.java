/*
 * Node of a doubly linked circular list, holding one key and the list of its values.
 */
package pool;

import java.util.ArrayList;

/** A key's values in a ring of nodes kept in recency order. A new node is linked to itself. */
public final class LruNode {
    public final Object key;
    /**
     * Starts null; nothing here creates the list.
     */
    public ArrayList values;
    public LruNode prev = this;
    public LruNode next = this;

    public LruNode(Object key) {
        this.key = key;
    }
}
