/*
 * Creates objects of rawType through one shared allocator that skips constructors, so every field
 * starts at its default zero, false or null.
 */
package objects;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

/** Allocates instances of a class without running any constructor. */
public final class UnsafeAllocator implements ObjectConstructor {
    /** Finding Unsafe takes reflection, so it is done once, and the allocator is shared. */
    private static final com.google.gson.internal.UnsafeAllocator ALLOCATOR = com.google.gson.internal.UnsafeAllocator.create();

    private final Class rawType;
    private final Type type;

    public UnsafeAllocator(Class rawType, Type type) {
        this.rawType = rawType;
        this.type = type;
    }

    @Override
    public Object construct() {
        try {
            return ALLOCATOR.newInstance(rawType);
        } catch (Exception e) {
            // Any failure of the allocator is rethrown unchecked, with the full generic type
            // rather than the raw class in the message.
            throw new RuntimeException("Unable to create an instance of " + type, e);
        }
    }
}
