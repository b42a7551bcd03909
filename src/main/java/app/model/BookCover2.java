package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * A book cover as the app keeps it: the vertical image url (the one shown) and the horizontal one.
 */
public final class BookCover2 implements java.io.Serializable {
    public final String url;
    public final String horz;

    public BookCover2(String url, String horz) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(horz, "horz");
        this.url = url;
        this.horz = horz;
    }

    /** The vertical image url, under the name the reader's home page loads. */
    public final String getVert() {
        return url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookCover2)) {
            return false;
        }
        BookCover2 that = (BookCover2) other;
        return Intrinsics.areEqual(this.url, that.url)
                && Intrinsics.areEqual(this.horz, that.horz);
    }

    public int hashCode() {
        int result = this.url.hashCode();
        result = result * 31 + this.horz.hashCode();
        return result;
    }

    public String toString() {
        return "BookCover2("
                + "url=" + this.url
                + ", horz=" + this.horz
                + ")";
    }
}
