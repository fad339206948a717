/*
 * Static byte helpers; the private constructor means the class is never instantiated.
 */
package packets;

public final class PackReads {
    private PackReads() {
    }

    /** The big-endian int at the offset. */
    public static int peekInt(byte[] data, int offset) {
        // The masks stop sign extension: 0x12 0x34 0x56 0x78 gives 0x12345678. offset + 3 must lie
        // inside data.
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8 | data[offset + 3] & 0xFF;
    }
}
