/*
 * Value class for one recommended book: id, name and cover image. Name and cover must be non-null,
 * and Moshi maps the book_id, book_name and book_cover keys.
 */
package com.elritix.data.drawer.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import com.elritix.common.network.model.ImageModel;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

@JsonClass(generateAdapter = true)
public final class RecommendBookModel {
    public final int bookId;
    public final String bookName;
    public final ImageModel bookCover;

    public RecommendBookModel(@Json(name="book_id") int bookId, @Json(name="book_name") String bookName, @Json(name="book_cover") ImageModel bookCover) {
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(bookCover, "bookCover");
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookCover = bookCover;
    }

    /**
     * Returns a new instance from the three given values and takes nothing from this one.
     */
    public final RecommendBookModel copy(@Json(name="book_id") int bookId, @Json(name="book_name") String bookName, @Json(name="book_cover") ImageModel bookCover) {
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(bookCover, "bookCover");
        return new RecommendBookModel(bookId, bookName, bookCover);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecommendBookModel)) {
            return false;
        }
        RecommendBookModel recommendBookModel = (RecommendBookModel) other;
        // Equal only when id, name and cover all match, with the two references compared through
        // their equals.
        if (this.bookId != recommendBookModel.bookId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookName, recommendBookModel.bookName)) {
            return false;
        }
        return Intrinsics.areEqual(this.bookCover, recommendBookModel.bookCover);
    }

    @Override
    public final int hashCode() {
        // Seeds hashStringSeeded with bookId * 31 and multiplier 31, then adds the cover's hash;
        // bookId 2, for example, gives a seed of 62.
        return this.bookCover.hashCode() + ObjectUtils.hashStringSeeded(this.bookName, this.bookId * 31, 31);
    }

    @Override
    public final String toString() {
        return "RecommendBookModel(bookId=" + this.bookId + ", bookName=" + this.bookName + ", bookCover=" + this.bookCover + ")";
    }
}
