/*
 * A singleton: the private constructor leaves DEFAULT as the only instance.
 */
package audio;

/** The default audio track buffer sizes. */
public final class Defaults {
    public static final Defaults DEFAULT = new Defaults();

    private Defaults() {
    }
}
