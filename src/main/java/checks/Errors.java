package checks;

public final class Errors {
    private Errors() {
    }

    /** Fails because the named property was never set. */
    public static void fail(String name) {
        throw new IllegalStateException("Property " + name + " has not been initialized");
    }
}
