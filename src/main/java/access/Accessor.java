package access;

import java.lang.reflect.AccessibleObject;

public final class Accessor {
    public static final Accessor INSTANCE = new Accessor();

    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
