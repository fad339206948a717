/*
 * Holds the canonical form of a type and the raw class gson derives from it.
 */
package typeinfo;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/** A type and its raw class. */
public class TypeRef {
    public final Type type;
    public final Class rawType;

    public TypeRef(Type type) {
        this.type = $Gson$Types.canonicalize(type);
        // Taken from the canonical type: List<String> gives List.class.
        this.rawType = $Gson$Types.getRawType(this.type);
    }
}
