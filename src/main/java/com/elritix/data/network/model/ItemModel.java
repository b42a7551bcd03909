/*
 * Immutable value type holding the ints is_select, section_id and tag_type and the non-null
 * strings tag_title and tag_value. Moshi generates its JSON adapter from the @Json key names on
 * the constructor. equals and hashCode both cover all five fields, and copy returns a new
 * instance.
 */
package com.elritix.data.network.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import util.ObjectUtils;

@JsonClass(generateAdapter = true)
public final class ItemModel {
    public final int isSelect;
    public final int sectionId;
    public final String tagTitle;
    public final int tagType;
    public final String tagValue;

    /**
     * Rejects a null tagTitle or tagValue before any field is assigned, so every instance holds
     * non-null strings.
     */
    public ItemModel(@Json(name = "is_select") int isSelect, @Json(name = "section_id") int sectionId, @Json(name = "tag_title") String tagTitle, @Json(name = "tag_type") int tagType, @Json(name = "tag_value") String tagValue) {
        Intrinsics.checkNotNullParameter(tagTitle, "tagTitle");
        Intrinsics.checkNotNullParameter(tagValue, "tagValue");
        this.isSelect = isSelect;
        this.sectionId = sectionId;
        this.tagTitle = tagTitle;
        this.tagType = tagType;
        this.tagValue = tagValue;
    }

    /**
     * Builds a fresh instance from all five arguments with the same null checks; the receiver is
     * left unchanged.
     */
    public final ItemModel copy(@Json(name = "is_select") int isSelect, @Json(name = "section_id") int sectionId, @Json(name = "tag_title") String tagTitle, @Json(name = "tag_type") int tagType, @Json(name = "tag_value") String tagValue) {
        Intrinsics.checkNotNullParameter(tagTitle, "tagTitle");
        Intrinsics.checkNotNullParameter(tagValue, "tagValue");
        return new ItemModel(isSelect, sectionId, tagTitle, tagType, tagValue);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order; isSelect 1 and sectionId 2
        // give (1 * 31 + 2) * 31 = 1023 before tagTitle is combined in.
        int result = ((this.isSelect * 31) + this.sectionId) * 31;
        int result2 = (ObjectUtils.combineHash(this.tagTitle, result, 31) + this.tagType) * 31;
        // tagValue is non-null from construction, so calling hashCode on it directly cannot throw.
        return this.tagValue.hashCode() + result2;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order; tagValue and the closing
        // parenthesis are handed to ObjectUtils.appendTwoAndGet.
        return ObjectUtils.appendTwoAndGet(new StringBuilder("ItemModel(isSelect=").append(this.isSelect).append(", sectionId=").append(this.sectionId)
                .append(", tagTitle=").append(this.tagTitle).append(", tagType=").append(this.tagType).append(", tagValue="), this.tagValue, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemModel)) {
            return false;
        }
        ItemModel itemModel = (ItemModel) obj;
        // All five fields must match, with the strings compared through Intrinsics.areEqual; this
        // is the same set that feeds hashCode.
        if (this.isSelect != itemModel.isSelect || this.sectionId != itemModel.sectionId || !Intrinsics.areEqual(this.tagTitle, itemModel.tagTitle) || this.tagType != itemModel.tagType || !Intrinsics.areEqual(this.tagValue, itemModel.tagValue)) {
            return false;
        }
        return true;
    }
}
