/*
 * Immutable entry with an int id, four required strings and an optional cover object, with value
 * equality, hashing and a debug string over all six fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class RecommendBook {

    public final int id;
    public final String name;
    public final String intro;
    public final String readBookText;
    /**
     * The only field that may be null. equals uses Intrinsics.areEqual and hashCode maps null to
     * 0, so two entries without a cover can still be equal.
     */
    public final BookCover2 cover;
    /**
     * A String rather than a number, so equality compares its exact text: "10" and "010" differ.
     */
    public final String totalPv;

    public RecommendBook(int id, String name, String intro, String readBookText, BookCover2 cover, String totalPv) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(intro, "intro");
        Intrinsics.checkNotNullParameter(readBookText, "readBookText");
        Intrinsics.checkNotNullParameter(totalPv, "totalPv");
        this.id = id;
        this.name = name;
        this.intro = intro;
        this.readBookText = readBookText;
        this.cover = cover;
        this.totalPv = totalPv;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendBook)) {
            return false;
        }
        RecommendBook recommendBook = (RecommendBook) obj;
        if (this.id != recommendBook.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, recommendBook.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intro, recommendBook.intro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.readBookText, recommendBook.readBookText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, recommendBook.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalPv, recommendBook.totalPv)) {
            return false;
        }
        return true;
    }

    /**
     * Threads name, intro and readBookText through ObjectUtils.hashStringSeeded starting from id *
     * 31. It then adds the cover's hash (0 for null), multiplies by 31 and adds totalPv's hash
     * last. A running value of 7 with a null cover gives (7 + 0) * 31 = 217 before totalPv is
     * added.
     */
    @Override
    public final int hashCode() {
        int result = this.id * 31;
        result = ObjectUtils.hashStringSeeded(this.name, result, 31);
        result = ObjectUtils.hashStringSeeded(this.intro, result, 31);
        result = ObjectUtils.hashStringSeeded(this.readBookText, result, 31);
        BookCover2 cover = this.cover;
        result = (result + (cover == null ? 0 : cover.hashCode())) * 31;
        return this.totalPv.hashCode() + result;
    }

    /**
     * Prints the cover through its own toString, or null when absent; totalPv and the closing
     * parenthesis go to ObjectUtils.finishWithString.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RecommendBook(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", intro=");
        sb.append(this.intro);
        sb.append(", readBookText=");
        sb.append(this.readBookText);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", totalPv=");
        return ObjectUtils.finishWithString(sb, this.totalPv, ")");
    }
}
