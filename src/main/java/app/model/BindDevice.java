/*
 * Immutable pair of a boolean flag and a non-null token, with value equality, a matching hash and
 * a readable toString.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;


public final class BindDevice {
    public final boolean isBound;
    public final String token;

    public BindDevice(boolean isBound, String token) {
        // A null token throws here before either field is assigned.
        Intrinsics.checkNotNullParameter(token, "token");
        this.isBound = isBound;
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        boolean areEqual;
        if (this != other) {
            if (other instanceof BindDevice) {
                if (this.isBound != ((BindDevice) other).isBound) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.token, ((BindDevice) other).token)) {
                    return false;
                }
            } else {
                areEqual = false;
                return areEqual;
            }
        }
        areEqual = true;
        return areEqual;
    }

    @Override
    public final int hashCode() {
        // With isBound true and token "a" the hash is 1231 * 31 + 97 = 38258; false would use 1237
        // instead.
        return this.token.hashCode() + ((this.isBound ? 1231 : 1237) * 31);
    }

    @Override
    public final String toString() {
        return "BindDevice(isBound=" + this.isBound + ", token=" + this.token + ")";
    }
}
