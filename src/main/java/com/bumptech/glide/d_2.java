package com.bumptech.glide;

/** Argument and state checks. */
public final class d_2 {
    private d_2() {
    }

    /** Throws unless 0 <= index < size. */
    public static void o(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void v(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
