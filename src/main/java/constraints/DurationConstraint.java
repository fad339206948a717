/*
 * The bounds are boxed Longs, so min or max may each be null.
 */
package constraints;

public final class DurationConstraint {
    public final Long min;
    public final Long max;

    public DurationConstraint(Long min, Long max) {
        this.min = min;
        this.max = max;
    }
}
