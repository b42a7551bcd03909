/*
 * Immutable group of a name, a title, a list and an int id, with value equality, hash and
 * toString. One constructor keeps the given list; the other copies a list of
 * ShelfRecentCollectBook into a new ArrayList.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.util.DataClassHelpers;
import java.util.ArrayList;
import java.util.List;

public final class RecentCollect {
    public final String name;
    public final String title;
    public final List<Item> data;
    public final int id;

    public RecentCollect(String name, String title, ArrayList<Item> data, int id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(title, "title");
        // data is stored by reference without a null check, so this object and the caller see the
        // same later changes.
        this.name = name;
        this.title = title;
        this.data = data;
        this.id = id;
    }

    /**
     * The shelf's recent-collection group as ModelMappersKt.mapRecentCollect builds it: the same
     * fields, its entries being the collected books (nothing reads them as tags).
     */
    @SuppressWarnings("unchecked")
    public RecentCollect(String name, String title, List<ShelfRecentCollectBook> books, int id) {
        // The copy detaches data from books, so later edits to books are not seen here. A null
        // books list throws NullPointerException from the ArrayList constructor.
        this(name, title, (ArrayList<Item>) new ArrayList(books), id);
    }

    @Override
    public final boolean equals(Object other) {
        boolean areEqual;
        if (this != other) {
            // Fields are compared in declaration order and the first difference returns false;
            // data compares element by element, so equal entries in the same order make two groups
            // equal.
            if (other instanceof RecentCollect) {
                if (!Intrinsics.areEqual(this.name, ((RecentCollect) other).name)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.title, ((RecentCollect) other).title)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.data, ((RecentCollect) other).data)) {
                    return false;
                }
                if (this.id != ((RecentCollect) other).id) {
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
        // name's hash times 31 seeds the chain, title and data go through the helpers, and id is
        // added last without a multiply.
        return this.id + DataClassHelpers.hashListSeeded(this.data, DataClassHelpers.hashStringSeeded(this.title, this.name.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RecentCollect(name=");
        sb.append(this.name);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", id=");
        return util.ObjectUtils.appendTwoAndGet(sb, this.id, ")");
    }
}
