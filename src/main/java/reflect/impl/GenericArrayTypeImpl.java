/*
 * Represents an array whose component is a generic type. The component is canonicalized once, at
 * construction, so equality, hashing and printing all work on that form.
 */
package reflect.impl;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Types;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type type;

    public GenericArrayTypeImpl(Type type) {
        this.type = JsonUtil.canonicalize(type);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is decided by Moshi's Types.equals, so this can equal any GenericArrayType
        // implementation and not only this class.
        return obj instanceof GenericArrayType &&
                Types.equals(this, (GenericArrayType) obj);
    }

    @Override
    public Type getGenericComponentType() {
        return type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return JsonUtil.typeToString(type) + "[]";
    }
}
