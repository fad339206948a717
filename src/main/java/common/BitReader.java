/*
 * Tracks a bit position over a byte array, where limit counts bytes, not bits.
 */
package common;

import com.google.common.base.Preconditions;

/** Reads bits from a byte array, most significant bit first. */
public final class BitReader {
    public byte[] data;
    private final int limit;
    private int bitPosition;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void setPosition(int position) {
        // Takes a byte offset, so setPosition(2) moves to bit 16; unlike skipBits, it does no
        // limit check.
        bitPosition = position * 8;
    }

    public void skipBits(int count) {
        bitPosition += count;
        // Preconditions.checkState throws IllegalStateException once the position passes limit * 8
        // bits.
        Preconditions.checkState(bitPosition <= limit * 8);
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            // For data {0xB4}, which is 10110100, readBits(3) takes the bits 1, 0, 1 and returns
            // 5; the & 1 drops any sign bits the byte carried into the shift.
            int bit = data[bitPosition >> 3] >> (7 - (bitPosition & 7)) & 1;
            value = value << 1 | bit;
            skipBits(1);
        }
        return value;
    }
}
