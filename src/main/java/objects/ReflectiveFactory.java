/*
 * Builds an object from the source given at construction, either by invoking a constructor or by
 * making an empty EnumSet of an enum type.
 */
package objects;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

/** Kind 5 calls a no-argument Constructor; kind 6 makes an empty EnumSet of the type's enum argument. */
public final class ReflectiveFactory implements ObjectConstructor {
    private final int kind;
    private final Object source;

    public ReflectiveFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object construct() {
        if (kind == 5) {
            try {
                // For kind 5 the source must be a Constructor with no parameters; checked
                // reflective failures come back as a RuntimeException naming it.
                return ((Constructor) source).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to invoke " + source + " with no args", e);
            }
        }
        Type elementType = source instanceof ParameterizedType
                ? ((ParameterizedType) source).getActualTypeArguments()[0] : null;
        // Every kind other than 5 takes this path: for EnumSet<TimeUnit> the first type argument
        // is TimeUnit.class, while a wildcard or a plain Class source throws below.
        if (elementType instanceof Class) {
            return EnumSet.noneOf((Class) elementType);
        }
        throw new IllegalStateException("Invalid EnumSet type: " + source);
    }
}
