/*
 * Immutable triple of an int id and two non-null strings, with value equality, a hash over the
 * same fields and a name=value toString.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.util.DataClassHelpers;

public final class SortItem {
    public final int id;
    public final String code;
    public final String name;

    public SortItem(int id, String code, String name) {
        // A null code or name throws before any field is assigned.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.code = code;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        boolean areEqual;
        if (this != other) {
            // Identity gives true and another type gives false; then id, code and name are
            // compared in order, and the first difference gives false.
            if (other instanceof SortItem) {
                if (this.id != ((SortItem) other).id) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.code, ((SortItem) other).code)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.name, ((SortItem) other).name)) {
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
        // An id of 5 passes 155 as the seed for code, and name's hash is added to the result.
        return this.name.hashCode() + DataClassHelpers.hashStringSeeded(this.code, this.id * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SortItem(id=");
        sb.append(this.id);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", name=");
        return DataClassHelpers.appendStringAndClose(sb, this.name, ")");
    }
}
