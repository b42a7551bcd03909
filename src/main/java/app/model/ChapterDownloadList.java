/*
 * Holds a list of bulk-unlock items and three int settings, with value equality over all four
 * fields. It also has a helper that rebuilds the holder around a new list, and two accessors for
 * the list and the dedicatedPremium count. defaultSelected is the only mutable field, and it takes
 * part in equals and hashCode.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterDownloadList {

    public final List<BulkUnlockItem> data;
    public final int wholeSubscribe;
    public final int dedicatedPremium;
    /**
     * Not final, yet part of equals and hashCode; changing it while the object is a key in a hash
     * set or map leaves it filed under its old hash.
     */
    public int defaultSelected;

    /**
     * data arrives as a raw List and is stored without copying, so later changes the caller makes
     * to that list show through this object.
     */
    public ChapterDownloadList(List data, int wholeSubscribe, int dedicatedPremium, int defaultSelected) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.wholeSubscribe = wholeSubscribe;
        this.dedicatedPremium = dedicatedPremium;
        this.defaultSelected = defaultSelected;
    }

    /** Returns a copy of the given list holder with its data replaced. */
    public static ChapterDownloadList copy$default(ChapterDownloadList chapterDownloadList, ArrayList data) {
        // The new list passes through the constructor's null check, so a null list throws. The
        // three ints are read from the given holder as they stand at call time, including any
        // change already made to defaultSelected.
        return new ChapterDownloadList(data, chapterDownloadList.wholeSubscribe, chapterDownloadList.dedicatedPremium, chapterDownloadList.defaultSelected);
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterDownloadList)) {
            return false;
        }
        ChapterDownloadList chapterDownloadList = (ChapterDownloadList) obj;
        if (!Intrinsics.areEqual(this.data, chapterDownloadList.data)) {
            return false;
        }
        if (this.wholeSubscribe != chapterDownloadList.wholeSubscribe) {
            return false;
        }
        if (this.dedicatedPremium != chapterDownloadList.dedicatedPremium) {
            return false;
        }
        if (this.defaultSelected != chapterDownloadList.defaultSelected) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier chain over data, wholeSubscribe, dedicatedPremium and
     * defaultSelected. For example, a list hash of 0 with values 1, 2 and 3 gives
     * ((0*31+1)*31+2)*31+3 = 1026.
     */
    @Override
    public final int hashCode() {
        return ((((this.data.hashCode() * 31) + this.wholeSubscribe) * 31) + this.dedicatedPremium) * 31 + this.defaultSelected;
    }

    @Override
    public final String toString() {
        int defaultSelected = this.defaultSelected;
        StringBuilder sb = new StringBuilder("ChapterDownloadList(data=");
        sb.append(this.data);
        sb.append(", wholeSubscribe=");
        sb.append(this.wholeSubscribe);
        sb.append(", dedicatedPremium=");
        sb.append(this.dedicatedPremium);
        sb.append(", defaultSelected=");
        sb.append(defaultSelected);
        sb.append(")");
        return sb.toString();
    }

    // The list and the book's download credit under the names the download screen reads.
    public final List<BulkUnlockItem> getItems() {
        // Returns the stored list itself, so edits through it change this holder, its equality and
        // its hash.
        return data;
    }

    public final int getDownloadCount() {
        return dedicatedPremium;
    }
}
