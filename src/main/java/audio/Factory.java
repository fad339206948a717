/*
 * Keeps a reference to the given Builder, so later changes to that Builder's fields show through.
 */
package audio;

/** Makes audio sinks from a sink builder. */
public final class Factory {
    public final Builder builder;

    public Factory(Builder builder) {
        this.builder = builder;
    }
}
