/*
 * Serializable group with a required name, a raw data list, an int type, a long limitTime and an
 * int id. It provides value equality and hashing over all five fields, plus a typed view of the
 * list. equals and hashCode visit the fields in the same order.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class Recommend implements java.io.Serializable {

    public final String name;
    /**
     * Stored as a raw List, so nothing checks element types when the object is built.
     */
    public final List data;
    public final int type;
    public final long limitTime;
    public final int id;

    /** The recommended books that data holds, as the shelf's recommend dialog reads them. */
    @SuppressWarnings("unchecked")
    public final List<Book> getBooks() {
        // The cast is unchecked and returns the same list, not a copy. An element that is not a
        // Book fails with ClassCastException only when a caller reads it as a Book.
        return (List<Book>) data;
    }

    /**
     * name is the only null-checked argument; data is stored exactly as passed.
     */
    public Recommend(String name, ArrayList data, int type, long limitTime, int id) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.data = data;
        this.type = type;
        this.limitTime = limitTime;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Recommend)) {
            return false;
        }
        Recommend recommend = (Recommend) obj;
        if (!Intrinsics.areEqual(this.name, recommend.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, recommend.data)) {
            return false;
        }
        if (this.type != recommend.type) {
            return false;
        }
        if (this.limitTime != recommend.limitTime) {
            return false;
        }
        if (this.id != recommend.id) {
            return false;
        }
        return true;
    }

    /**
     * Chains name's hash, the list through ObjectUtils.hashList, type, the XOR-folded halves of
     * limitTime, and finally id, multiplying by 31 between steps.
     */
    @Override
    public final int hashCode() {
        int result = this.name.hashCode() * 31;
        result = (ObjectUtils.hashList(this.data, result, 31) + this.type) * 31;
        long limitTime = this.limitTime;
        return ((result + ((int) (limitTime ^ (limitTime >>> 32)))) * 31) + this.id;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Recommend(name=");
        sb.append(this.name);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", limitTime=");
        sb.append(this.limitTime);
        sb.append(", id=");
        return util.ObjectUtils.appendTwoAndGet(sb, this.id, ")");
    }
}
