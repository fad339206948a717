/*
 * Wraps a map of metadata values so that two wrappers compare and hash by their map contents.
 */
package playback;

import java.util.Collections;
import java.util.Map;

/** Metadata values by key, equal when the values are. */
public final class MetadataMap {
    /**
     * One shared empty instance, equal to any wrapper around an empty map.
     */
    public static final MetadataMap EMPTY = new MetadataMap(Collections.emptyMap());

    public final Map values;

    public MetadataMap(Map values) {
        // The map is stored as given, so later changes to it change equals and hashCode.
        this.values = values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MetadataMap && values.equals(((MetadataMap) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
