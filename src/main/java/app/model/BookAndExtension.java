/*
 * Pairs a required book with an optional extension record and gives the pair value equality and
 * hashing over both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class BookAndExtension {

    public final Book book;
    public final BookInfo2 extension;

    /**
     * Only book is null-checked; extension may be null, and equals and hashCode both handle that
     * case.
     */
    public BookAndExtension(Book book, BookInfo2 extension) {
        Intrinsics.checkNotNullParameter(book, "book");
        this.book = book;
        this.extension = extension;
    }

    /**
     * Intrinsics.areEqual treats two null extensions as equal, and a null against a non-null as
     * different.
     */
    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookAndExtension)) {
            return false;
        }
        BookAndExtension bookAndExtension = (BookAndExtension) obj;
        if (!Intrinsics.areEqual(this.book, bookAndExtension.book)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extension, bookAndExtension.extension)) {
            return false;
        }
        return true;
    }

    /**
     * A null extension contributes 0, so a pair with no extension hashes to book.hashCode() * 31.
     */
    @Override
    public final int hashCode() {
        return (this.book.hashCode() * 31) + (this.extension == null ? 0 : this.extension.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BookAndExtension(book=");
        sb.append(this.book);
        sb.append(", extension=");
        sb.append(this.extension);

        sb.append(")");
        return sb.toString();
    }
}
