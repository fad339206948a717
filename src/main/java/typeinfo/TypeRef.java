package typeinfo;

import java.lang.reflect.Type;

/** A type and its raw class. */
public class TypeRef {
    public final Type type;
    public final Class rawType;

    public TypeRef(Type type) {
        this.type = objects.TypeUtils.canonicalize(type);
        this.rawType = objects.TypeUtils.rawType(this.type);
    }
}
