/*
 * DIGITS is indexed by nibble value: 0xA maps to 'a' and 0xF maps to 'f'.
 */
package cacheutil;

public final class Hex {
    /** Twice the length of a SHA-256 digest. */
    public static final char[] BUFFER = new char[64];
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private Hex() {
    }
}
