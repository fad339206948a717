/*
 * copy takes a raw List of stream keys and returns a manifest.
 */
package manifest;

import java.util.List;

/** The caller's manifest, which can be copied with only some of its streams. */
public interface FilterableManifest {
    FilterableManifest copy(List streamKeys);
}
