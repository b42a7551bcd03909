/*
 * Bundles a list with four strings as a value object. The constructor checks the four strings for
 * null but stores the list unchecked and uncopied. equals compares all five fields in declaration
 * order, and hashCode folds the same five, so equal objects hash alike.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

/**
 *
 * 福利
 */
public final class WelfareSign {

    public final List welfareList;
    public final String bgCover;
    public final String todayPremium;
    public final String tomorrowPremium;
    public final String todayDate;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WelfareSign)) return false;
        WelfareSign welfareSign = (WelfareSign) o;
        if (!Intrinsics.areEqual(welfareList, welfareSign.welfareList)) return false;
        if (!Intrinsics.areEqual(bgCover, welfareSign.bgCover)) return false;
        if (!Intrinsics.areEqual(todayPremium, welfareSign.todayPremium)) return false;
        if (!Intrinsics.areEqual(tomorrowPremium, welfareSign.tomorrowPremium)) return false;
        if (!Intrinsics.areEqual(todayDate, welfareSign.todayDate)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // welfareList*31 seeds the bgCover fold, todayPremium and tomorrowPremium follow in turn,
        // and todayDate is added last with no multiply. welfareList is dereferenced here, so
        // hashing needs it to be non-null.
        return todayDate.hashCode() + ObjectUtils.hashStringSeeded(tomorrowPremium,
                ObjectUtils.hashStringSeeded(
                        todayPremium, ObjectUtils.hashStringSeeded(bgCover, welfareList.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // todayDate and the closing parenthesis are appended together through
        // ObjectUtils.appendTwoAndGet, after the other fields.
        return ObjectUtils.appendTwoAndGet(new StringBuilder("WelfareSign(welfareList=").append(welfareList).append(", bgCover=").append(bgCover).append(", todayPremium=").append(todayPremium).append(", tomorrowPremium=").append(tomorrowPremium).append(", todayDate="), todayDate, ")");
    }

    public WelfareSign(ArrayList welfareList, String bgCover, String todayPremium, String tomorrowPremium, String todayDate) {
        Intrinsics.checkNotNullParameter(bgCover, "bgCover");
        Intrinsics.checkNotNullParameter(todayPremium, "todayPremium");
        Intrinsics.checkNotNullParameter(tomorrowPremium, "tomorrowPremium");
        Intrinsics.checkNotNullParameter(todayDate, "todayDate");
        // Stored as given, so later changes to the caller's list show in equals and hashCode.
        this.welfareList = welfareList;
        this.bgCover = bgCover;
        this.todayPremium = todayPremium;
        this.tomorrowPremium = tomorrowPremium;
        this.todayDate = todayDate;
    }
}
