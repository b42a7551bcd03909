/*
 * Holds an optional Cover, two ints and a non-null bookName in final fields. equals, hashCode and
 * toString all work on the four fields in the same order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class BookList {
    public final Cover cover;
    public final int bookId;
    public final String bookName;
    public final int sectionId;

    /**
     * Only bookName is checked, so cover may be null.
     */
    public BookList(Cover cover, int bookId, String bookName, int sectionId) {
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        this.cover = cover;
        this.bookId = bookId;
        this.bookName = bookName;
        this.sectionId = sectionId;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BookList) {
                if (Intrinsics.areEqual(this.cover, ((BookList) other).cover)) {
                    if (this.bookId == ((BookList) other).bookId) {
                        if (Intrinsics.areEqual(this.bookName, ((BookList) other).bookName)) {
                            if (this.sectionId == ((BookList) other).sectionId) {
                                return true;
                            }

                            return false;
                        }

                        return false;
                    }

                    return false;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // A null cover adds 0. Example: cover null, bookId 1, bookName "a" (hash 97) and sectionId
        // 2 give ((0*31 + 1)*31 + 97)*31 + 2 = 3970.
        return (((this.cover == null ? 0 : this.cover.hashCode()) * 31 + this.bookId) * 31 + this.bookName.hashCode()) * 31 + this.sectionId;
    }

    public String toString() {
        return (new StringBuilder("BookList(cover="))
                .append(this.cover)
                .append(", bookId=")
                .append(this.bookId)
                .append(", bookName=")
                .append(this.bookName)
                .append(", sectionId=")
                .append(this.sectionId)
                .append(")")
                .toString();
    }
}
