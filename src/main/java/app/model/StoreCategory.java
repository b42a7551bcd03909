/*
 * Immutable entry with three required strings, name, id and cover, plus an int type, compared and
 * hashed on all four.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class StoreCategory {

    public final String name;
    /**
     * id is a String, so equality compares its text rather than a numeric value.
     */
    public final String id;
    public final String cover;
    public final int type;

    public StoreCategory(String name, String id, String cover, int type) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(cover, "cover");
        this.name = name;
        this.id = id;
        this.cover = cover;
        this.type = type;
    }

    /**
     * Checks name, id, cover, then type, returning false at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreCategory)) {
            return false;
        }
        StoreCategory storeCategory = (StoreCategory) obj;
        if (!Intrinsics.areEqual(this.name, storeCategory.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, storeCategory.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, storeCategory.cover)) {
            return false;
        }
        if (this.type != storeCategory.type) {
            return false;
        }
        return true;
    }

    /**
     * Starts from name's hash times 31 and threads id and cover through
     * ObjectUtils.hashStringSeeded. type is added last with no multiply, so two entries with
     * matching strings and types 4 and 5 get hashes that differ by exactly 1.
     */
    @Override
    public final int hashCode() {
        int result = this.name.hashCode() * 31;
        result = ObjectUtils.hashStringSeeded(this.id, result, 31);
        return ObjectUtils.hashStringSeeded(this.cover, result, 31) + this.type;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StoreCategory(name=");
        sb.append(this.name);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", type=");
        return util.ObjectUtils.appendTwoAndGet(sb, this.type, ")");
    }
}
