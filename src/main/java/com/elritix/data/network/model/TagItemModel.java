/*
 * Holds a tag name and its book count as an immutable value read from tag_name and book_num, with
 * field-wise equals, hashCode, toString and copy.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TagItemModel {

    public final String tagName;
    public final int bookNum;

    /**
     * tagName must be non-null, or the Intrinsics check throws NullPointerException; bookNum is
     * not range-checked.
     */
    public TagItemModel(@Json(name = "tag_name") String tagName, @Json(name = "book_num") int bookNum) {
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        this.tagName = tagName;
        this.bookNum = bookNum;
    }

    public final TagItemModel copy(@Json(name = "tag_name") String tagName, @Json(name = "book_num") int bookNum) {
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        return new TagItemModel(tagName, bookNum);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagItemModel)) {
            return false;
        }
        TagItemModel otherTyped = (TagItemModel)other;
        return Intrinsics.areEqual(this.tagName, otherTyped.tagName)
                && this.bookNum == otherTyped.bookNum;
    }

    @Override
    public final int hashCode() {
        // Weights the name's hash by 31 and adds bookNum; for example, a name hashing to 10 with
        // bookNum 3 gives 313.
        return (this.tagName.hashCode() * 31) + this.bookNum;
    }

    @Override
    public final String toString() {
        return "TagItemModel(tagName=" + this.tagName + ", bookNum=" + this.bookNum + ")";
    }

}
