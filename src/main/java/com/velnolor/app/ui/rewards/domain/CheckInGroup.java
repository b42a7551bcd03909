/*
 * Holds the daily check-in card's data and, in the constructor, derives how many days are signed,
 * which day is today and a sign state for the button. The derived fields read the stored ones, so
 * they are computed after every assignment. Equality compares the stored fields plus signState;
 * the hash reads a subset of those, so equal groups still hash alike.
 */
package com.velnolor.app.ui.rewards.domain;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.model.CheckInDay;
import strings.BuilderHelpers;
import app.util.ModelMappersKt;

public final class CheckInGroup {
    public final List<CheckInDay> welfareList;
    public final String todayPremium;
    public final String tomorrowPremium;
    public final String todayDate;
    public final boolean checkInAdValid;
    public final int watchedCheckInAdVouchers;
    public final int adMissionType;
    public final String checkInButtonDes;
    public final String missionTaskName;
    public final int signedCount;
    public final int todayPosition;
    public final int signState;

    public CheckInGroup(List<CheckInDay> welfareList, String todayPremium, String tomorrowPremium, String todayDate, boolean checkInAdValid, int watchedCheckInAdVouchers, int adMissionType, String checkInButtonDes, String missionTaskName) {
        ModelMappersKt.requireParameterNotNull(welfareList, "welfareList");
        ModelMappersKt.requireParameterNotNull(todayPremium, "todayPremium");
        ModelMappersKt.requireParameterNotNull(tomorrowPremium, "tomorrowPremium");
        ModelMappersKt.requireParameterNotNull(todayDate, "todayDate");
        ModelMappersKt.requireParameterNotNull(checkInButtonDes, "checkInButtonDes");
        ModelMappersKt.requireParameterNotNull(missionTaskName, "missionTaskName");
        this.welfareList = welfareList;
        this.todayPremium = todayPremium;
        this.tomorrowPremium = tomorrowPremium;
        this.todayDate = todayDate;
        this.checkInAdValid = checkInAdValid;
        this.watchedCheckInAdVouchers = watchedCheckInAdVouchers;
        this.adMissionType = adMissionType;
        this.checkInButtonDes = checkInButtonDes;
        this.missionTaskName = missionTaskName;
        Iterable<CheckInDay> iterable = welfareList;
        int signed;
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            signed = 0;
        } else {
            signed = 0;
            for (CheckInDay checkInDay : iterable) {
                // Counts days whose state is exactly "signed"; a count wrapping past
                // Integer.MAX_VALUE makes the helper throw.
                if (ModelMappersKt.equalsNullSafe(checkInDay.state, "signed") && ++signed < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        this.signedCount = signed;
        // TodayPositionFilter is given this fully assigned group; the next line reads the list at
        // the found index, so the list must hold a day the filter matches.
        this.todayPosition = ModelMappersKt.indexOfFirst(this.welfareList, new TodayPositionFilter(this));
        // 0 when today is not signed; once signed, 1 if the check-in ad is still valid, else 2 if
        // adMissionType is -1, else 3. For example, a signed day with an invalid ad and type 5
        // gives 3, and with type -1 gives 2.
        this.signState = ModelMappersKt.equalsNullSafe(this.welfareList.get(this.todayPosition).state, "signed") ? this.checkInAdValid ? 1 : AdMissionType.equalsImpl0(this.adMissionType, -1) ? 2 : 3 : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CheckInGroup) {
            CheckInGroup checkInGroup = (CheckInGroup) obj;
            // signedCount follows from welfareList, so it is not compared separately.
            return ModelMappersKt.equalsNullSafe(checkInGroup.welfareList, this.welfareList) && ModelMappersKt.intsEqual(checkInGroup.signState, this.signState) && ModelMappersKt.equalsNullSafe(checkInGroup.todayPremium, this.todayPremium) && ModelMappersKt.equalsNullSafe(checkInGroup.tomorrowPremium, this.tomorrowPremium) && ModelMappersKt.equalsNullSafe(checkInGroup.todayDate, this.todayDate) && checkInGroup.checkInAdValid == this.checkInAdValid && checkInGroup.watchedCheckInAdVouchers == this.watchedCheckInAdVouchers && AdMissionType.equalsImpl0(checkInGroup.adMissionType, this.adMissionType) && ModelMappersKt.equalsNullSafe(checkInGroup.checkInButtonDes, this.checkInButtonDes) && ModelMappersKt.equalsNullSafe(checkInGroup.missionTaskName, this.missionTaskName);
        }
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.welfareList.hashCode() * 31;
        int hashCode2 = BuilderHelpers.addHash(this.todayPremium, hashCode, 31);
        int hashCode3 = BuilderHelpers.addHash(this.tomorrowPremium, hashCode2, 31);
        // Booleans hash to 1231 or 1237 as Boolean.hashCode does; missionTaskName and signState
        // are not hashed, which still keeps equal groups hashing alike.
        int hashCode4 = (((BuilderHelpers.addHash(this.todayDate, hashCode3, 31) + (this.checkInAdValid ? 1231 : 1237)) * 31 + this.watchedCheckInAdVouchers) * 31 + this.adMissionType) * 31;
        return this.checkInButtonDes.hashCode() + hashCode4;
    }

    @Override
    public final String toString() {
        // The int is printed as AdMissionType(type=n), matching AdMissionType.toString, so the
        // text reads as if the wrapper were stored.
        String adMissionTypeText = new StringBuilder("AdMissionType(type=").append(this.adMissionType).append(")").toString();
        return BuilderHelpers.appendAndClose(new StringBuilder("CheckInGroup(welfareList=").append(this.welfareList).append(", todayPremium=").append(this.todayPremium)
                .append(", tomorrowPremium=").append(this.tomorrowPremium).append(", todayDate=").append(this.todayDate).append(", checkInAdValid=")
                .append(this.checkInAdValid).append(", watchedCheckInAdVouchers=").append(this.watchedCheckInAdVouchers).append(", adMissionType=").append(adMissionTypeText)
                .append(", checkInButtonDes=").append(this.checkInButtonDes).append(", missionTaskName="), this.missionTaskName, ")");
    }
}
