/*
 * Wraps one non-null String, vert. Equality, hash and string form all come from that String, so
 * two Covers with equal vert are interchangeable as map keys.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Cover {
    public final String vert;

    public Cover(String vert) {
        Intrinsics.checkNotNullParameter(vert, "vert");
        this.vert = vert;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Cover) {
                if (Intrinsics.areEqual(this.vert, ((Cover) other).vert)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Equal to vert.hashCode(), so a Cover and its bare String hash alike, yet equals never
        // matches a String.
        return this.vert.hashCode();
    }

    public String toString() {
        return (new StringBuilder("Cover(vert="))
                .append(this.vert)
                .append(")")
                .toString();
    }
}
