/*
 * Models a wildcard type argument with exactly one upper bound and at most one lower bound, each
 * kept in canonical form. The constructor rejects any other shape, and the getters build a new
 * bounds array on each call, so callers cannot alter the stored fields.
 */
package reflect.impl;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {

    /**
     * null if this wildcard has no lower bound.
     */
    public final Type lowerBound;
    public final Type upperBound;


    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        }
        if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        }

        // A lower bound forces the upper bound to be Object, as in ? super Integer; any other
        // upper bound throws IllegalArgumentException.
        if (lowerBounds.length == 1) {
            if (lowerBounds[0] == null) {
                throw new NullPointerException();
            }
            JsonUtil.checkNotPrimitive(lowerBounds[0]);
            if (upperBounds[0] != Object.class) {
                throw new IllegalArgumentException();
            }
            this.lowerBound = JsonUtil.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;

        } else {
            // Without a lower bound, the single upper bound is kept, as in ? extends Number, or
            // plain ? when that bound is Object.
            if (upperBounds[0] == null) {
                throw new NullPointerException();
            }
            JsonUtil.checkNotPrimitive(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = JsonUtil.canonicalize(upperBounds[0]);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WildcardType
                && Types.equals(this, (WildcardType) other);
    }

    @Override
    public Type[] getLowerBounds() {
        return null != lowerBound ? new Type[]{lowerBound} : JsonUtil.EMPTY_TYPE_ARRAY;
    }

    @Override
    public Type[] getUpperBounds() {
        return new Type[]{upperBound};
    }

    @Override
    public int hashCode() {
        // An absent lower bound contributes 1 in place of 31 plus the lower bound's hash.
        return (lowerBound != null ? 31 + lowerBound.hashCode() : 1)
                ^ (31 + upperBound.hashCode());
    }

    @Override
    public String toString() {
        if (null != lowerBound) {
            return "? super " + JsonUtil.typeToString(lowerBound);
        } else if (upperBound == Object.class) {
            return "?";
        } else {
            return "? extends " + JsonUtil.typeToString(upperBound);
        }
    }
}
