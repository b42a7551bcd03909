package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * One chapter of a book's catalog (mapSimpleChapter): its id, the book it belongs to, title, vip flag (1 = paid) and price.
 */
public final class CatalogChapter {
    public final int id;
    public final int bookId;
    public final String title;
    public final int vip;
    public final int price;

    public CatalogChapter(int id, int bookId, String title, int vip, int price) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.bookId = bookId;
        this.title = title;
        this.vip = vip;
        this.price = price;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CatalogChapter)) {
            return false;
        }
        CatalogChapter that = (CatalogChapter) other;
        return this.id == that.id
                && this.bookId == that.bookId
                && Intrinsics.areEqual(this.title, that.title)
                && this.vip == that.vip
                && this.price == that.price;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.id);
        result = result * 31 + Integer.hashCode(this.bookId);
        result = result * 31 + this.title.hashCode();
        result = result * 31 + Integer.hashCode(this.vip);
        result = result * 31 + Integer.hashCode(this.price);
        return result;
    }

    public String toString() {
        return "CatalogChapter("
                + "id=" + this.id
                + ", bookId=" + this.bookId
                + ", title=" + this.title
                + ", vip=" + this.vip
                + ", price=" + this.price
                + ")";
    }

    // The catalogue list's names for two of the fields above.

    /** The chapter's title. */
    public final String getName() {
        return title;
    }

    /** 1 for a VIP (locked until bought) chapter (vip). */
    public final int getType() {
        return vip;
    }
}
