/*
 * Pairs a book list with a position id as a value object whose equals, hashCode and toString cover
 * both fields.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 今日好书
 *
 */
public final class BookDetailTodayBook {
    public final List list;
    public final int posId;

    public BookDetailTodayBook(ArrayList list, int posId) {
        // The list is stored as given, neither copied nor checked for null. hashCode reads it
        // directly, so it needs a non-null list, and later changes the caller makes to it show in
        // equals and hashCode.
        this.list = list;
        this.posId = posId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BookDetailTodayBook)) return false;
        BookDetailTodayBook todayBook = (BookDetailTodayBook) o;
        if (!Intrinsics.areEqual(list, todayBook.list)) return false;
        if (posId != todayBook.posId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return (list.hashCode() * 31) + posId;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BookDetailTodayBook(list=").append(list).append(", posId=").append(posId).append(")").toString();
    }

}
