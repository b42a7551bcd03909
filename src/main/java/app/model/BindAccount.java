/*
 * An account binding that compares by value: equals and hashCode both use value and type, so two
 * bindings are equal exactly when both strings match. toString prints both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * An account bound to the user: value is the account's name (nick) on the site, type names the site.
 */
public final class BindAccount {
    public final String value;
    public final String type;

    /**
     * A null value or type is rejected here, which is why hashCode can call hashCode on both
     * fields without a null check.
     */
    public BindAccount(String value, String type) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(type, "type");
        this.value = value;
        this.type = type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BindAccount)) {
            return false;
        }
        BindAccount that = (BindAccount) other;
        return Intrinsics.areEqual(this.value, that.value)
                && Intrinsics.areEqual(this.type, that.type);
    }

    public int hashCode() {
        int result = this.value.hashCode();
        result = result * 31 + this.type.hashCode();
        return result;
    }

    public String toString() {
        return "BindAccount("
                + "value=" + this.value
                + ", type=" + this.type
                + ")";
    }
}
