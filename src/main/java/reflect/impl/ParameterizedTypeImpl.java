/*
 * Models a generic type made of a raw type, its type arguments and an optional owner. The
 * constructor validates and canonicalizes every part, and the fields are not changed afterwards.
 * Equality is delegated to Moshi's Types.equals, so instances can match other ParameterizedType
 * implementations, while hashCode combines the same three parts.
 */
package reflect.impl;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // Require an owner type if the raw type needs it.
        if (rawType instanceof Class<?>) {
            Class<?> enclosingClass = ((Class<?>) rawType).getEnclosingClass();
            if (ownerType != null) {
                if (enclosingClass == null || Types.getRawType(ownerType) != enclosingClass) {
                    throw new IllegalArgumentException("unexpected owner type for " + rawType + ": " + ownerType);
                }

            } else if (enclosingClass != null) {
                throw new IllegalArgumentException("unexpected owner type for " + rawType + ": null");
            }
        }

        this.ownerType = ownerType == null ? null : JsonUtil.canonicalize(ownerType);
        this.rawType = JsonUtil.canonicalize(rawType);
        // Cloning keeps the caller's array from changing this type later; each element is then
        // null-checked, passed to checkNotPrimitive and replaced in place by its canonical form.
        this.typeArguments = typeArguments.clone();
        for (int t = 0, length = this.typeArguments.length; t < length; t++) {
            if (this.typeArguments[t] == null) throw new NullPointerException();
            JsonUtil.checkNotPrimitive(this.typeArguments[t]);
            this.typeArguments[t] = JsonUtil.canonicalize(this.typeArguments[t]);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParameterizedType
                && Types.equals(this, (ParameterizedType) other);
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments.clone();
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(typeArguments)
                ^ rawType.hashCode()
                ^ (ownerType != null ? ownerType.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The buffer capacity assumes about 30 characters per type name; the output takes the form
        // Raw<A, B>, or just Raw when there are no arguments.
        StringBuilder stringBuilder = new StringBuilder((typeArguments.length + 1) * 30);
        stringBuilder.append(JsonUtil.typeToString(rawType));

        if (typeArguments.length == 0) {
            return stringBuilder.toString();
        }

        stringBuilder.append("<").append(JsonUtil.typeToString(typeArguments[0]));
        for (int i = 1; i < typeArguments.length; i++) {
            stringBuilder.append(", ").append(JsonUtil.typeToString(typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
