/*
 * Immutable record of four ints and two non-null strings, with field-wise equality, a hash over
 * the same six fields and a name=value toString.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.util.DataClassHelpers;

public final class DiscountRank {
    public final int reductionCoin;
    public final int reductionChapter;
    public final String date;
    public final int userId;
    public final int siteId;
    public final String userNick;

    public DiscountRank(int reductionCoin, int reductionChapter, String date, int userId, int siteId, String userNick) {
        // date and userNick are the only reference fields, so these two checks cover every field
        // that could be null.
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(userNick, "userNick");
        this.reductionCoin = reductionCoin;
        this.reductionChapter = reductionChapter;
        this.date = date;
        this.userId = userId;
        this.siteId = siteId;
        this.userNick = userNick;
    }

    @Override
    public final boolean equals(Object other) {
        boolean areEqual;
        if (this != other) {
            // Identity yields true, another type yields false, and otherwise the first unequal
            // field in declaration order yields false.
            if (other instanceof DiscountRank) {
                if (this.reductionCoin != ((DiscountRank) other).reductionCoin) {
                    return false;
                }
                if (this.reductionChapter != ((DiscountRank) other).reductionChapter) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.date, ((DiscountRank) other).date)) {
                    return false;
                }
                if (this.userId != ((DiscountRank) other).userId) {
                    return false;
                }
                if (this.siteId != ((DiscountRank) other).siteId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.userNick, ((DiscountRank) other).userNick)) {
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
        // The two leading ints combine as (reductionCoin * 31 + reductionChapter) * 31. For
        // example, coin 2 and chapter 3 give (62 + 3) * 31 = 2015, which seeds the helper call for
        // date. userId and siteId follow, each with a multiply by 31, and userNick's hash is added
        // last.
        return this.userNick.hashCode() + ((((DataClassHelpers.hashStringSeeded(this.date, ((this.reductionCoin * 31) + this.reductionChapter) * 31, 31) + this.userId) * 31) + this.siteId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints the fields in declaration order, for example DiscountRank(reductionCoin=2,
        // reductionChapter=3, ...), and closes after userNick.
        sb.append("DiscountRank(reductionCoin=");
        sb.append(this.reductionCoin);
        sb.append(", reductionChapter=");
        sb.append(this.reductionChapter);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", siteId=");
        sb.append(this.siteId);
        sb.append(", userNick=");
        return DataClassHelpers.appendStringAndClose(sb, this.userNick, ")");
    }
}
