/*
 * Holds a session's attribute map and its media descriptions as given, with no parsing or
 * checking.
 */
package rtsp;

import java.util.Map;

/** A session description: its attributes and its media. */
public final class Description {
    public final Map<String, String> attributes;
    public final immutables.ImmutableArray mediaDescriptions;

    public Description(Map<String, String> attributes, immutables.ImmutableArray mediaDescriptions) {
        this.attributes = attributes;
        this.mediaDescriptions = mediaDescriptions;
    }
}
