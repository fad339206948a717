/*
 * Three immutable flags that answer one offload query. Both query helpers return the shared
 * UNSUPPORTED for a rejected format and build a new instance otherwise.
 */
package audio;

/** Whether the device can offload a format, and with what. */
public final class OffloadSupport {
    /**
     * All three flags are false, and immutability lets every caller share this one instance.
     */
    public static final OffloadSupport UNSUPPORTED = new OffloadSupport(false, false, false);

    public final boolean isFormatSupported;
    public final boolean isGaplessSupported;
    public final boolean isSpeedChangeSupported;

    public OffloadSupport(boolean isFormatSupported, boolean isGaplessSupported, boolean isSpeedChangeSupported) {
        this.isFormatSupported = isFormatSupported;
        this.isGaplessSupported = isGaplessSupported;
        this.isSpeedChangeSupported = isSpeedChangeSupported;
    }
}
