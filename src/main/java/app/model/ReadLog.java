/*
 * Holds one read position as five final fields and gives it value semantics: equals, hashCode and
 * toString all cover every field in the same order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * The user's reading position in a book as the server keeps it (ReadLogModel): the chapter, its title, the position in it and when it was read.
 */
public final class ReadLog {
    public final int bookId;
    public final int chapterId;
    public final String chapterTitle;
    public final int position;
    public final long readTime;

    public ReadLog(int bookId, int chapterId, String chapterTitle, int position, long readTime) {
        // chapterTitle is the only reference field, and this check throws before any field is set,
        // so a built ReadLog never holds a null title.
        Intrinsics.checkNotNullParameter(chapterTitle, "chapterTitle");
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterTitle = chapterTitle;
        this.position = position;
        this.readTime = readTime;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadLog)) {
            return false;
        }
        ReadLog that = (ReadLog) other;
        // readTime takes part, so two logs of the same chapter and position that were read at
        // different times are not equal.
        return this.bookId == that.bookId
                && this.chapterId == that.chapterId
                && Intrinsics.areEqual(this.chapterTitle, that.chapterTitle)
                && this.position == that.position
                && this.readTime == that.readTime;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.bookId);
        result = result * 31 + Integer.hashCode(this.chapterId);
        // This needs no null guard because the constructor rejected a null title.
        result = result * 31 + this.chapterTitle.hashCode();
        result = result * 31 + Integer.hashCode(this.position);
        // Long.hashCode folds the two 32-bit halves together as (int)(value ^ value >>> 32), so a
        // readTime of 0 adds nothing beyond the multiply.
        result = result * 31 + Long.hashCode(this.readTime);
        return result;
    }

    public String toString() {
        return "ReadLog("
                + "bookId=" + this.bookId
                + ", chapterId=" + this.chapterId
                + ", chapterTitle=" + this.chapterTitle
                + ", position=" + this.position
                + ", readTime=" + this.readTime
                + ")";
    }
}
