/*
 * Immutable record of thirteen fields: five ints, a float score, six non-null strings and a
 * nullable BookCover2 cover. equals compares them in declaration order, hashCode combines the same
 * fields in the same order, and toString prints them as name=value pairs. The float is compared
 * with Float.compare rather than ==.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.framework.common.ui.reader_group.WelvaNoHelpers;
import app.util.DataClassHelpers;

public final class ShelfRecentCollectBook {
    public final int id;
    public final int sectionId;
    public final int userId;
    public final String name;
    public final String tags;
    public final int status;
    public final String className;
    public final String subclassName;
    public final BookCover2 cover;
    public final float score;
    public final String bookTag;
    public final int vipBookLabel;
    public final String totalPv;

    public ShelfRecentCollectBook(int id, int sectionId, int userId, String name, String tags, int status, String className, String subclassName, BookCover2 cover, float score, String bookTag, int vipBookLabel, String totalPv) {
        // The six strings are checked before any assignment; cover is the only reference left
        // unchecked and may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(subclassName, "subclassName");
        Intrinsics.checkNotNullParameter(bookTag, "bookTag");
        Intrinsics.checkNotNullParameter(totalPv, "totalPv");
        this.id = id;
        this.sectionId = sectionId;
        this.userId = userId;
        this.name = name;
        this.tags = tags;
        this.status = status;
        this.className = className;
        this.subclassName = subclassName;
        this.cover = cover;
        this.score = score;
        this.bookTag = bookTag;
        this.vipBookLabel = vipBookLabel;
        this.totalPv = totalPv;
    }

    @Override
    public final boolean equals(Object other) {
        boolean areEqual;
        if (this != other) {
            // Identity returns true and another type returns false; then each field is checked in
            // declaration order and the first mismatch returns false.
            if (other instanceof ShelfRecentCollectBook) {
                if (this.id != ((ShelfRecentCollectBook) other).id) {
                    return false;
                }
                if (this.sectionId != ((ShelfRecentCollectBook) other).sectionId) {
                    return false;
                }
                if (this.userId != ((ShelfRecentCollectBook) other).userId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.name, ((ShelfRecentCollectBook) other).name)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.tags, ((ShelfRecentCollectBook) other).tags)) {
                    return false;
                }
                if (this.status != ((ShelfRecentCollectBook) other).status) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.className, ((ShelfRecentCollectBook) other).className)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.subclassName, ((ShelfRecentCollectBook) other).subclassName)) {
                    return false;
                }
                // Intrinsics.areEqual treats two null covers as equal, and a null cover against a
                // non-null one as unequal.
                if (!Intrinsics.areEqual(this.cover, ((ShelfRecentCollectBook) other).cover)) {
                    return false;
                }
                // Unlike ==, Float.compare counts NaN as equal to NaN and 0.0f as different from
                // -0.0f, so an object with a NaN score still equals itself, and scores of 0.0f and
                // -0.0f make two records unequal.
                if (Float.compare(this.score, ((ShelfRecentCollectBook) other).score) != 0) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.bookTag, ((ShelfRecentCollectBook) other).bookTag)) {
                    return false;
                }
                if (this.vipBookLabel != ((ShelfRecentCollectBook) other).vipBookLabel) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.totalPv, ((ShelfRecentCollectBook) other).totalPv)) {
                    return false;
                }
            } else {
                areEqual = false;
                return areEqual;
            }
        }
        areEqual = true;
        return areEqual;
    }

    @Override
    public final int hashCode() {
        int coverHash;
        // The fields before cover are combined in order. id 1, sectionId 2 and userId 3 give ((31
        // + 2) * 31 + 3) * 31 = 31806 as the seed for name; tags, status, className and
        // subclassName follow.
        int beforeCover = DataClassHelpers.hashStringSeeded(this.subclassName, DataClassHelpers.hashStringSeeded(this.className, (DataClassHelpers.hashStringSeeded(this.tags, DataClassHelpers.hashStringSeeded(this.name, ((((this.id * 31) + this.sectionId) * 31) + this.userId) * 31, 31), 31) + this.status) * 31, 31), 31);
        BookCover2 bookCover = this.cover;
        // A null cover adds 0, so a record without a cover still hashes.
        if (bookCover == null) {
            coverHash = 0;
        } else {
            coverHash = bookCover.hashCode();
        }
        // The running value times 31 is passed with score to the helper; bookTag and vipBookLabel
        // are then combined, and totalPv's hash is added last.
        int withScore = WelvaNoHelpers.hashFloatBits(this.score, (beforeCover + coverHash) * 31, 31);
        return this.totalPv.hashCode() + ((DataClassHelpers.hashStringSeeded(this.bookTag, withScore, 31) + this.vipBookLabel) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShelfRecentCollectBook(id=");
        sb.append(this.id);
        sb.append(", sectionId=");
        sb.append(this.sectionId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", className=");
        sb.append(this.className);
        sb.append(", subclassName=");
        sb.append(this.subclassName);
        sb.append(", cover=");
        // A null cover prints as cover=null; score prints in Float.toString form, such as 4.5.
        sb.append(this.cover);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", bookTag=");
        sb.append(this.bookTag);
        sb.append(", vipBookLabel=");
        sb.append(this.vipBookLabel);
        sb.append(", totalPv=");
        return DataClassHelpers.appendStringAndClose(sb, this.totalPv, ")");
    }
}
