/*
 * Pairs a size constraint with a duration constraint, both final and set at construction.
 */
package schemas;

public final class Schema {
    public final constraints.SizeConstraint primary;
    public final constraints.DurationConstraint secondary;

    public Schema(constraints.SizeConstraint primary, constraints.DurationConstraint secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
