/*
 * Describes a book on a limited free offer as an immutable value: cover, id, name, score, category
 * and section ids, and three long timestamps. equals compares every field. hashCode also mixes in
 * every field, but it takes the cover only through its url.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class FreeBook
{
    public final BookCover bookCover;
    public final int bookId;
    public final String bookName;
    public final double bookScore;
    public final long bookUpdate;
    public final String className;
    public final long limitEndTime;
    public final int sectionId;
    public final int subclassId;
    public final long updateTime;
    
    public FreeBook(final BookCover bookCover, final int bookId, final String bookName, final double bookScore, final long bookUpdate, final String className, final long limitEndTime, final int sectionId, final int subclassId, final long updateTime) {
        // Only bookName and className are checked for null. bookCover may be null, and the numeric
        // fields accept any value.
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(className, "className");
        this.bookCover = bookCover;
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookScore = bookScore;
        this.bookUpdate = bookUpdate;
        this.className = className;
        this.limitEndTime = limitEndTime;
        this.sectionId = sectionId;
        this.subclassId = subclassId;
        this.updateTime = updateTime;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FreeBook)) {
            return false;
        }
        final FreeBook freeBook = (FreeBook)o;
        // Double.compare on bookScore treats NaN as equal to itself and tells 0.0 from -0.0,
        // unlike a plain == test.
        return Intrinsics.areEqual(this.bookCover, freeBook.bookCover) && this.bookId == freeBook.bookId && Intrinsics.areEqual(this.bookName, freeBook.bookName) && Double.compare(this.bookScore, freeBook.bookScore) == 0 && this.bookUpdate == freeBook.bookUpdate && Intrinsics.areEqual(this.className, freeBook.className) && this.limitEndTime == freeBook.limitEndTime && this.sectionId == freeBook.sectionId && this.subclassId == freeBook.subclassId && this.updateTime == freeBook.updateTime;
    }

    @Override
    public int hashCode() {
        final BookCover bookCover = this.bookCover;
        int n;
        // A null cover contributes 0. A non-null cover contributes only the hash of its url field,
        // so url must be non-null whenever hashCode runs.
        if (bookCover == null) {
            n = 0;
        }
        else {
            n = bookCover.url.hashCode();
        }
        // Folds the double through doubleToLongBits and each long by XOR of its two halves, giving
        // the values Double.hashCode and Long.hashCode give. It then chains the fields with
        // multiplier 31 in declaration order.
        return ((((((((n * 31 + this.bookId) * 31 + this.bookName.hashCode()) * 31 + (int)(Double.doubleToLongBits(this.bookScore) ^ Double.doubleToLongBits(this.bookScore) >>> 32)) * 31 + (int)(this.bookUpdate ^ this.bookUpdate >>> 32)) * 31 + this.className.hashCode()) * 31 + (int)(this.limitEndTime ^ this.limitEndTime >>> 32)) * 31 + this.sectionId) * 31 + this.subclassId) * 31 + (int)(this.updateTime ^ this.updateTime >>> 32);
    }

    @Override
    public String toString() {
        return "FreeBook(bookCover=" + this.bookCover + ", bookId=" + this.bookId + ", bookName=" + this.bookName + ", bookScore=" + this.bookScore + ", bookUpdate=" + this.bookUpdate + ", className=" + this.className + ", limitEndTime=" + this.limitEndTime + ", sectionId=" + this.sectionId + ", subclassId=" + this.subclassId + ", updateTime=" + this.updateTime + ")";
    }
}
