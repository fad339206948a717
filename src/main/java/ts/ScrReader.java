/*
 * Reads the SCR through a separate BitReader over the same bytes, so the caller's position never
 * moves.
 */
package ts;

/** Reads the system clock reference of an MPEG-2 program stream pack header. */
public final class ScrReader {
    private ScrReader() {
    }

    /**
     * The 33-bit SCR base of the pack header at the position, which is left where it was; unset
     * when the header is short or its marker bits are wrong.
     */
    public static long readScr(mediautil.ParsableByteArray bytes) {
        // The fields read below span 72 bits, 9 bytes, so shorter input is rejected.
        if (bytes.bytesLeft() < 9) {
            return mediautil.MediaUtil.TIME_UNSET;
        }
        common.BitReader bits = new common.BitReader(bytes.data, bytes.limit);
        bits.setPosition(bytes.position);
        // An MPEG-2 pack header's bits open with 01.
        if (bits.readBits(2) != 1) {
            return mediautil.MediaUtil.TIME_UNSET;
        }
        // The 33-bit base comes in 3, 15 and 15-bit pieces, each followed by a marker bit that
        // must be 1.
        long high = bits.readBits(3);
        int marker = bits.readBits(1);
        long middle = bits.readBits(15);
        marker &= bits.readBits(1);
        long low = bits.readBits(15);
        marker &= bits.readBits(1);
        // The 9-bit extension and the 22-bit mux rate are skipped; the marker bits after them are
        // still checked.
        bits.skipBits(9);
        marker &= bits.readBits(1);
        bits.skipBits(22);
        if (marker == 0 || bits.readBits(2) != 3) {
            return mediautil.MediaUtil.TIME_UNSET;
        }
        // High 1 and the rest 0 give 1 << 30, 1073741824.
        return high << 30 | middle << 15 | low;
    }
}
