/*
 * Holds one book entry decoded from JSON by the matching Moshi adapter, and gives it value
 * semantics: equals, hashCode and toString each cover all seven fields, and copy builds a new
 * instance instead of changing this one. The constructor and copy reject null for the four
 * reference fields. After construction, bookName, bookCover, badgeText and badgeColor are
 * therefore never null, which lets hashCode call bookCover.hashCode() directly.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import com.elritix.common.network.model.ImageModel;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * The generateAdapter flag marks this class for a generated Moshi adapter; the JSON keys come from
 * the Json annotations on the constructor parameters, such as book_id for bookId.
 */
@JsonClass(generateAdapter = true)
public final class ShelfGradeBookModel {

    public final int bookId;
    public final String bookName;
    public final int sectionId;
    public final ImageModel bookCover;
    public final String badgeText;
    public final String badgeColor;
    public final int groupId;

    /**
     * Each Intrinsics check throws NullPointerException naming the parameter when its value is
     * null; the three int fields accept any value, including zero and negatives, unchecked.
     */
    public ShelfGradeBookModel(@Json(name = "book_id") int bookId, @Json(name = "book_name") String bookName, @Json(name = "section_id") int sectionId, @Json(name = "book_cover") ImageModel bookCover, @Json(name = "badge_text") String badgeText, @Json(name = "badge_color") String badgeColor, @Json(name = "group_id") int groupId) {
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(bookCover, "bookCover");
        Intrinsics.checkNotNullParameter(badgeText, "badgeText");
        Intrinsics.checkNotNullParameter(badgeColor, "badgeColor");
        this.bookId = bookId;
        this.bookName = bookName;
        this.sectionId = sectionId;
        this.bookCover = bookCover;
        this.badgeText = badgeText;
        this.badgeColor = badgeColor;
        this.groupId = groupId;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31: the running value starts at
        // bookId * 31, each string is folded in through ObjectUtils.hashStringSeeded with 31, and
        // groupId is added last with no multiplier. Int arithmetic wraps on overflow, which is
        // harmless for a hash, and because equals compares exactly these seven fields, equal
        // models get equal hashes.
        return ObjectUtils.hashStringSeeded(this.badgeColor, ObjectUtils.hashStringSeeded(this.badgeText,
                (this.bookCover.hashCode() + ((ObjectUtils.hashStringSeeded(this.bookName, this.bookId * 31, 31)
                        + this.sectionId) * 31)) * 31, 31), 31) + this.groupId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShelfGradeBookModel(bookId=");
        sb.append(this.bookId);
        sb.append(", bookName=");
        sb.append(this.bookName);
        sb.append(", sectionId=");
        sb.append(this.sectionId);
        sb.append(", bookCover=");
        sb.append(this.bookCover);
        sb.append(", badgeText=");
        sb.append(this.badgeText);
        sb.append(", badgeColor=");
        sb.append(this.badgeColor);
        sb.append(", groupId=");
        return util.ObjectUtils.appendTwoAndGet(sb, this.groupId, ")");
    }

    /**
     * Takes every field explicitly and returns a fresh instance with the same null checks as the
     * constructor; this object is left unchanged.
     */
    public final ShelfGradeBookModel copy(@Json(name = "book_id") int bookId, @Json(name = "book_name") String bookName, @Json(name = "section_id") int sectionId, @Json(name = "book_cover") ImageModel bookCover, @Json(name = "badge_text") String badgeText, @Json(name = "badge_color") String badgeColor, @Json(name = "group_id") int groupId) {
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(bookCover, "bookCover");
        Intrinsics.checkNotNullParameter(badgeText, "badgeText");
        Intrinsics.checkNotNullParameter(badgeColor, "badgeColor");
        return new ShelfGradeBookModel(bookId, bookName, sectionId, bookCover, badgeText, badgeColor, groupId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShelfGradeBookModel)) {
            return false;
        }
        ShelfGradeBookModel otherTyped = (ShelfGradeBookModel)other;
        // Ints compare by value and the reference fields through Intrinsics.areEqual, a
        // null-tolerant equals, so bookCover equality rests on ImageModel.equals.
        return this.bookId == otherTyped.bookId
                && Intrinsics.areEqual(this.bookName, otherTyped.bookName)
                && this.sectionId == otherTyped.sectionId
                && Intrinsics.areEqual(this.bookCover, otherTyped.bookCover)
                && Intrinsics.areEqual(this.badgeText, otherTyped.badgeText)
                && Intrinsics.areEqual(this.badgeColor, otherTyped.badgeColor)
                && this.groupId == otherTyped.groupId;
    }

}
