/*
 * Resolves the constructor anew on each call. Class.forName also initializes the class, and
 * getConstructor finds only a public constructor whose parameter types match in order, throwing
 * NoSuchMethodException otherwise. Passing no types picks the no-argument constructor.
 */
package extractor;

import java.lang.reflect.Constructor;

/** Loads a class by name and finds its constructor with the given parameter types. */
public final class ExtensionLoader {
    private final String className;
    private final Class<?>[] parameterTypes;

    public ExtensionLoader(String className, Class<?>... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getConstructor(parameterTypes);
    }
}
