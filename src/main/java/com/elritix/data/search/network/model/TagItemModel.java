/*
 * Immutable tag entry decoded from JSON with a non-null tag_name string and an integer book_num.
 * equals, hashCode and copy all use both fields.
 */
package com.elritix.data.search.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TagItemModel {

    public final String tagName;

    public final int bookNum;

    /**
     * tagName is checked before assignment, so an instance never holds a null tag name.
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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagItemModel)) {
            return false;
        }
        TagItemModel model = (TagItemModel) obj;
        String str = model.tagName;
        // The tag name is compared before the count, but both must match for equality.
        if (!Intrinsics.areEqual(this.tagName, str)) {
            return false;
        }
        if (this.bookNum != model.bookNum) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The string's hash is multiplied here, not the integer's. For tagName "a" (hash 97) and
        // bookNum 5 this gives 97 * 31 + 5 = 3012.
        return ((String) this.tagName).hashCode() * 31 + ((Integer) this.bookNum).hashCode();
    }

    @Override
    public final String toString() {
        return "TagItemModel(tagName=" + this.tagName + ", bookNum=" + this.bookNum + ")";
    }
}
