/*
 * Mutable value for the reader's book page: the book, an optional review count and a library flag,
 * all of which take part in equality and hash.
 */
package reader.state;

import app.model.Book;

import app.util.ModelMappersKt;

public final class ReaderHomePageData {
    public final Book book;
    public boolean addToLibrary;
    public Integer reviewsNum;

    /**
     * No checks: book and reviewsNum may be null, and hashCode treats either as 0.
     */
    public ReaderHomePageData(Book book, Integer reviewsNum, boolean addToLibrary) {
        this.book = book;
        this.reviewsNum = reviewsNum;
        this.addToLibrary = addToLibrary;
    }

    /** The reader home page's names: the review count and whether the book is in the library. */
    public final Integer getReviewCount() {
        return reviewsNum;
    }

    public final boolean getInLibrary() {
        return addToLibrary;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReaderHomePageData)) {
            return false;
        }
        ReaderHomePageData readerHomePageData = (ReaderHomePageData) obj;
        return ModelMappersKt.equalsNullSafe(this.book, readerHomePageData.book) && ModelMappersKt.equalsNullSafe(this.reviewsNum, readerHomePageData.reviewsNum) && this.addToLibrary == readerHomePageData.addToLibrary;
    }

    @Override
    public int hashCode() {
        Book book = this.book;
        int hashCode = (book == null ? 0 : book.hashCode()) * 31;
        Integer reviewsNum = this.reviewsNum;
        // Example: book null, reviewsNum 12 and addToLibrary false give (0*31+12)*31+1237 = 1609.
        return ((hashCode + (reviewsNum != null ? reviewsNum.hashCode() : 0)) * 31) + (this.addToLibrary ? 1231 : 1237);
    }

    @Override
    public String toString() {
        Integer reviewsNum = this.reviewsNum;
        boolean addToLibrary = this.addToLibrary;
        return "ReaderHomePageData(book=" + this.book + ", reviewsNum=" + reviewsNum + ", addToLibrary=" + addToLibrary + ")";
    }
}
