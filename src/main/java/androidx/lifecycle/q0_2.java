package androidx.lifecycle;

import java.lang.reflect.Constructor;

/** Loads a class by name and finds its constructor with the given parameter types. */
public final class q0_2 {
    private final String className;
    private final Class<?>[] parameterTypes;

    public q0_2(String className, Class<?>... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    public Constructor e() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getConstructor(parameterTypes);
    }

    /** Marks an early return; it does nothing. */
    public static void p() {
    }
}
