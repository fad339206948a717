/*
 * Four int bounds on width and height, stored as given, with no check that each minimum is at most
 * its maximum.
 */
package constraints;

public final class SizeConstraint {
    public final int minWidth;
    public final int maxWidth;
    public final int minHeight;
    public final int maxHeight;

    public SizeConstraint(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
    }
}
