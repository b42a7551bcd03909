/*
 * Immutable record of three ints and two non-null strings, with value equality, a hash over the
 * same five fields and a name=value toString.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.util.DataClassHelpers;

public final class Item {
    public final int isSelect;
    public final int sectionId;
    public final String tagTitle;
    public final int tagType;
    public final String tagValue;

    public Item(int isSelect, int sectionId, String tagTitle, int tagType, String tagValue) {
        // tagTitle and tagValue are the only fields that could be null, and both are rejected
        // before assignment.
        Intrinsics.checkNotNullParameter(tagTitle, "tagTitle");
        Intrinsics.checkNotNullParameter(tagValue, "tagValue");
        this.isSelect = isSelect;
        this.sectionId = sectionId;
        this.tagTitle = tagTitle;
        this.tagType = tagType;
        this.tagValue = tagValue;
    }

    @Override
    public final boolean equals(Object other) {
        boolean areEqual;
        if (this != other) {
            // The same reference gives true and another type gives false; otherwise the first
            // differing field in declaration order gives false.
            if (other instanceof Item) {
                if (this.isSelect != ((Item) other).isSelect) {
                    return false;
                }
                if (this.sectionId != ((Item) other).sectionId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.tagTitle, ((Item) other).tagTitle)) {
                    return false;
                }
                if (this.tagType != ((Item) other).tagType) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.tagValue, ((Item) other).tagValue)) {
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
        // isSelect and sectionId combine first: 1 and 4 give (31 + 4) * 31 = 1085 as the seed for
        // tagTitle. tagType is then added and the sum multiplied by 31, and tagValue's hash is
        // added last.
        return this.tagValue.hashCode() + ((DataClassHelpers.hashStringSeeded(this.tagTitle, ((this.isSelect * 31) + this.sectionId) * 31, 31) + this.tagType) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Item(isSelect=");
        sb.append(this.isSelect);
        sb.append(", sectionId=");
        sb.append(this.sectionId);
        sb.append(", tagTitle=");
        sb.append(this.tagTitle);
        sb.append(", tagType=");
        sb.append(this.tagType);
        sb.append(", tagValue=");
        return DataClassHelpers.appendStringAndClose(sb, this.tagValue, ")");
    }
}
