package androidx.lifecycle;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayDeque;

/**
 * Three jobs, picked by the constructor: an allocator that skips constructors, an audio processor
 * chain, and a pool of objects that a factory makes.
 */
public final class x0_2 implements objects.ObjectFactory {
    public final Object first;
    public final Object second;
    private final ArrayDeque<Object> pooled = new ArrayDeque<>();
    private int maxPooled;

    public x0_2(Class rawType, Type type) {
        this.first = rawType;
        this.second = type;
    }

    public x0_2(audioprocessing.AudioProcessor[] processors) {
        this.first = processors;
        this.second = null;
    }

    public x0_2(int maxPooled, objects.ObjectFactory factory) {
        this.maxPooled = maxPooled;
        this.first = null;
        this.second = factory;
    }

    /** Allocates an instance of the class without running any constructor. */
    @Override
    public Object construct() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(field.get(null), first);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create an instance of " + second, e);
        }
    }

    /** Takes a pooled object, or makes one when the pool is empty. */
    public synchronized Object h() {
        Object object = pooled.poll();
        return object != null ? object : ((objects.ObjectFactory) second).construct();
    }

    /** Gives an object back; it is kept while the pool holds fewer than its maximum. */
    public synchronized void f(Object object) {
        if (pooled.size() < maxPooled) {
            pooled.push(object);
        }
    }
}
