package app.model;

import java.util.ArrayList;
import java.util.List;

import app.util.ModelMappersKt;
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
        if (!ModelMappersKt.equalsNullSafe(welfareList, welfareSign.welfareList)) return false;
        if (!ModelMappersKt.equalsNullSafe(bgCover, welfareSign.bgCover)) return false;
        if (!ModelMappersKt.equalsNullSafe(todayPremium, welfareSign.todayPremium)) return false;
        if (!ModelMappersKt.equalsNullSafe(tomorrowPremium, welfareSign.tomorrowPremium)) return false;
        if (!ModelMappersKt.equalsNullSafe(todayDate, welfareSign.todayDate)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The seeds chain: welfareList.hashCode()*31 seeds bgCover, whose result seeds
        // todayPremium, then tomorrowPremium. todayDate's hash is added last without a multiply.
        // welfareList and todayDate are dereferenced directly, so both must be non-null to hash.
        return todayDate.hashCode() + ObjectUtils.hashStringSeeded(tomorrowPremium,
                ObjectUtils.hashStringSeeded(
                        todayPremium, ObjectUtils.hashStringSeeded(bgCover, welfareList.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendTwoAndGet(new StringBuilder("WelfareSign(welfareList=").append(welfareList).append(", bgCover=").append(bgCover).append(", todayPremium=").append(todayPremium).append(", tomorrowPremium=").append(tomorrowPremium).append(", todayDate="), todayDate, ")");
    }

    /**
     * The four strings are checked for null, but welfareList is not. welfareList is stored as
     * passed, so later changes by the caller show up here.
     */
    public WelfareSign(ArrayList welfareList, String bgCover, String todayPremium, String tomorrowPremium, String todayDate) {
        ModelMappersKt.requireParameterNotNull(bgCover, "bgCover");
        ModelMappersKt.requireParameterNotNull(todayPremium, "todayPremium");
        ModelMappersKt.requireParameterNotNull(tomorrowPremium, "tomorrowPremium");
        ModelMappersKt.requireParameterNotNull(todayDate, "todayDate");
        this.welfareList = welfareList;
        this.bgCover = bgCover;
        this.todayPremium = todayPremium;
        this.tomorrowPremium = tomorrowPremium;
        this.todayDate = todayDate;
    }
}
