package android.support.v4.media.session;

/** String helpers. */
public final class a_2 {
    private a_2() {
    }

    /** ASCII upper case, the same in every locale. */
    public static String U(String string) {
        char[] chars = string.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'a' && chars[i] <= 'z') {
                chars[i] -= 'a' - 'A';
            }
        }
        return new String(chars);
    }
}
