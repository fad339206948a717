/*
 * Reads big-endian values from data, each read moving position on by the bytes it took. reset and
 * resetWithLimit start again at 0. setPosition and skipBytes keep position within 0..limit.
 */
package mediautil;

import com.google.common.base.Preconditions;

/** A byte array read from a position, up to a limit, big-endian. */
public final class ParsableByteArray {
    public byte[] data = MediaUtil.EMPTY_BYTES;
    public int position;
    public int limit;

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // The left call runs first, so the first byte is the high one: 0x12 then 0x34 gives
        // 0x1234.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        Preconditions.checkState(position >= 0 && position <= limit);
        this.position = position;
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    /** Starts over at position 0 with the given limit, growing the array when it is too small. */
    public void resetWithLimit(int limit) {
        // A new array starts zeroed and nothing is copied into it: with 8 bytes and limit 16, the
        // old contents are gone.
        reset(data.length < limit ? new byte[limit] : data, limit);
    }
}
