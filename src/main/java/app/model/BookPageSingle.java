package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * One page of a paged list: its items, the total count and where the next page starts (offset or token).
 */
public final class BookPageSingle {
    public final List data;
    public final int total;
    public final Integer nextOffset;
    public final String nextToken;

    public BookPageSingle(List data, int total, Integer nextOffset, String nextToken) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.total = total;
        this.nextOffset = nextOffset;
        this.nextToken = nextToken;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookPageSingle)) {
            return false;
        }
        BookPageSingle that = (BookPageSingle) other;
        return Intrinsics.areEqual(this.data, that.data)
                && this.total == that.total
                && Intrinsics.areEqual(this.nextOffset, that.nextOffset)
                && Intrinsics.areEqual(this.nextToken, that.nextToken);
    }

    public int hashCode() {
        int result = this.data.hashCode();
        result = result * 31 + Integer.hashCode(this.total);
        result = result * 31 + (this.nextOffset == null ? 0 : this.nextOffset.hashCode());
        result = result * 31 + (this.nextToken == null ? 0 : this.nextToken.hashCode());
        return result;
    }

    public String toString() {
        return "BookPageSingle("
                + "data=" + this.data
                + ", total=" + this.total
                + ", nextOffset=" + this.nextOffset
                + ", nextToken=" + this.nextToken
                + ")";
    }
}
