/*
 * Value class of final fields for one chapter entry in FreeOrderModel's chapterList: book and
 * chapter ids, book name and cover, chapter title, a status string and the two longs end_time and
 * countdown. Moshi reads and writes it through FreeOrderChapterModelJsonAdapter, and each @Json
 * name maps a snake_case key to its parameter. The four reference fields are checked non-null on
 * construction, and equals, hashCode and toString cover all eight fields.
 */
package com.elritix.data.drawer.network.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import com.elritix.common.network.model.ImageModel;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

@JsonClass(generateAdapter = true)
public final class FreeOrderChapterModel {
    public final int bookId;
    public final String bookName;
    public final ImageModel bookCover;
    public final int chapterId;
    public final String chapterTitle;
    public final String status;
    public final long endTime;
    public final long countDown;

    /**
     * Parameter order differs from field order: chapterId comes second, before bookName, and
     * callers passing positional arguments must follow this order.
     */
    public FreeOrderChapterModel(@Json(name="book_id") int bookId, @Json(name="chapter_id") int chapterId, @Json(name="book_name") String bookName, @Json(name="book_cover") ImageModel bookCover, @Json(name="chapter_title") String chapterTitle, @Json(name="status") String status, @Json(name="end_time") long endTime, @Json(name="countdown") long countDown) {
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(bookCover, "bookCover");
        Intrinsics.checkNotNullParameter(chapterTitle, "chapterTitle");
        Intrinsics.checkNotNullParameter(status, "status");
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.bookName = bookName;
        this.bookCover = bookCover;
        this.chapterTitle = chapterTitle;
        this.status = status;
        this.endTime = endTime;
        this.countDown = countDown;
    }

    /**
     * Builds a new instance from all eight arguments; there are no defaults, so unchanged fields
     * must be passed back in.
     */
    public final FreeOrderChapterModel copy(@Json(name="book_id") int bookId, @Json(name="chapter_id") int chapterId, @Json(name="book_name") String bookName, @Json(name="book_cover") ImageModel bookCover, @Json(name="chapter_title") String chapterTitle, @Json(name="status") String status, @Json(name="end_time") long endTime, @Json(name="countdown") long countDown) {
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(bookCover, "bookCover");
        Intrinsics.checkNotNullParameter(chapterTitle, "chapterTitle");
        Intrinsics.checkNotNullParameter(status, "status");
        return new FreeOrderChapterModel(bookId, chapterId, bookName, bookCover, chapterTitle, status, endTime, countDown);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FreeOrderChapterModel)) {
            return false;
        }
        FreeOrderChapterModel freeOrderChapterModel = (FreeOrderChapterModel) other;
        // Fields are compared in constructor order, primitives with != and references through
        // Intrinsics.areEqual, which also counts two nulls as equal.
        if (this.bookId != freeOrderChapterModel.bookId) {
            return false;
        }
        if (this.chapterId != freeOrderChapterModel.chapterId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookName, freeOrderChapterModel.bookName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookCover, freeOrderChapterModel.bookCover)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chapterTitle, freeOrderChapterModel.chapterTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, freeOrderChapterModel.status)) {
            return false;
        }
        if (this.endTime != freeOrderChapterModel.endTime) {
            return false;
        }
        return this.countDown == freeOrderChapterModel.countDown;
    }

    @Override
    public final int hashCode() {
        // Seeds with bookId * 31 + chapterId, mixes in the strings through hashStringSeeded and
        // adds the cover's hash, then folds each long as v ^ (v >>> 32); an endTime of 0x100000002
        // contributes 3.
        return ((ObjectUtils.hashStringSeeded(this.status, ObjectUtils.hashStringSeeded(this.chapterTitle, (this.bookCover.hashCode() + ObjectUtils.hashStringSeeded(this.bookName, ((this.bookId * 31) + this.chapterId) * 31, 31)) * 31, 31), 31) + ((int) (this.endTime ^ (this.endTime >>> 32)))) * 31) + ((int) (this.countDown ^ (this.countDown >>> 32)));
    }

    @Override
    public final String toString() {
        return "FreeOrderChapterModel(bookId=" + this.bookId + ", chapterId=" + this.chapterId + ", bookName=" + this.bookName + ", bookCover=" + this.bookCover + ", chapterTitle=" + this.chapterTitle + ", status=" + this.status + ", endTime=" + this.endTime + ", countDown=" + this.countDown + ")";
    }
}
