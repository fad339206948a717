package objects;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/** Allocates instances of a class without running any constructor. */
public final class UnsafeAllocator implements ObjectFactory {
    private final Class rawType;
    private final Type type;

    public UnsafeAllocator(Class rawType, Type type) {
        this.rawType = rawType;
        this.type = type;
    }

    @Override
    public Object construct() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(field.get(null), rawType);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create an instance of " + type, e);
        }
    }
}
