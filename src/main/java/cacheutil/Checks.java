package cacheutil;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(String message, T object) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
