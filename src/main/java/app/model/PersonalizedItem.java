/*
 * Immutable triple of an int index, a non-null lastBookId string and an optional StoreRecommend,
 * with value equality, a matching hash and a toString.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.util.DataClassHelpers;

public final class PersonalizedItem {
    public final int index;
    public final String lastBookId;
    public final StoreRecommend data;

    public PersonalizedItem(int index, String lastBookId, StoreRecommend data) {
        // data is the one reference left unchecked, so it may be null.
        Intrinsics.checkNotNullParameter(lastBookId, "lastBookId");
        this.index = index;
        this.lastBookId = lastBookId;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        boolean areEqual;
        if (this != other) {
            // After the identity and type checks, fields are compared in order;
            // Intrinsics.areEqual counts two null data values as equal.
            if (other instanceof PersonalizedItem) {
                if (this.index != ((PersonalizedItem) other).index) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.lastBookId, ((PersonalizedItem) other).lastBookId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.data, ((PersonalizedItem) other).data)) {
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
        int dataHash;
        int lastBookIdHash = DataClassHelpers.hashStringSeeded(this.lastBookId, this.index * 31, 31);
        StoreRecommend storeRecommend = this.data;
        // A null data contributes 0 instead of calling hashCode, so an item without data still
        // hashes. With index 2, the seed passed for lastBookId is 62.
        if (storeRecommend == null) {
            dataHash = 0;
        } else {
            dataHash = storeRecommend.hashCode();
        }
        return lastBookIdHash + dataHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PersonalizedItem(index=");
        sb.append(this.index);
        sb.append(", lastBookId=");
        sb.append(this.lastBookId);
        sb.append(", data=");
        // A null data prints as data=null.
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
