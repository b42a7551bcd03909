/*
 * Immutable record of twelve fields: four required strings, a boolean, six ints and a list of
 * MemberPrivilege items. It provides value equality, hashing and a debug string over all of them.
 * equals and hashCode visit the fields in the same declaration order, so equal objects hash alike.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class VipPrivilegeInfo {

    public final String coinName;
    /**
     * Unlike the int field of the same name in ChapterSubscribeInfo, this one is a String and
     * compares by text.
     */
    public final String dedicatedPremium;
    public final int discount;
    public final String firstBadgeText;
    public final boolean isCard;
    /**
     * An int rather than a boolean, so equality and hashing use its exact value, not a true/false
     * reading.
     */
    public final int isVipOpen;
    /**
     * Declared as List<MemberPrivilege> but filled from a raw ArrayList in the constructor, so
     * element types are not checked there. The list is also neither null-checked nor copied.
     */
    public final List<MemberPrivilege> memberPrivilege;
    public final int pausedAutoResumeTime;
    public final String premiumName;
    public final int premiumRatio;
    public final int vipLevel;
    public final int vipPausedStatus;

    /**
     * Only the four strings are null-checked; the list, the boolean and all the ints are stored as
     * passed.
     */
    public VipPrivilegeInfo(String coinName, String dedicatedPremium, int discount, String firstBadgeText, boolean isCard, int isVipOpen, ArrayList memberPrivilege, int pausedAutoResumeTime, String premiumName, int premiumRatio, int vipLevel, int vipPausedStatus) {
        Intrinsics.checkNotNullParameter(coinName, "coinName");
        Intrinsics.checkNotNullParameter(dedicatedPremium, "dedicatedPremium");
        Intrinsics.checkNotNullParameter(firstBadgeText, "firstBadgeText");
        Intrinsics.checkNotNullParameter(premiumName, "premiumName");
        this.coinName = coinName;
        this.dedicatedPremium = dedicatedPremium;
        this.discount = discount;
        this.firstBadgeText = firstBadgeText;
        this.isCard = isCard;
        this.isVipOpen = isVipOpen;
        this.memberPrivilege = memberPrivilege;
        this.pausedAutoResumeTime = pausedAutoResumeTime;
        this.premiumName = premiumName;
        this.premiumRatio = premiumRatio;
        this.vipLevel = vipLevel;
        this.vipPausedStatus = vipPausedStatus;
    }

    /**
     * Compares in declaration order and stops at the first difference; the list compares element
     * by element through Intrinsics.areEqual and List.equals.
     */
    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VipPrivilegeInfo)) {
            return false;
        }
        VipPrivilegeInfo vipPrivilegeInfo = (VipPrivilegeInfo) obj;
        if (!Intrinsics.areEqual(this.coinName, vipPrivilegeInfo.coinName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dedicatedPremium, vipPrivilegeInfo.dedicatedPremium)) {
            return false;
        }
        if (this.discount != vipPrivilegeInfo.discount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstBadgeText, vipPrivilegeInfo.firstBadgeText)) {
            return false;
        }
        if (this.isCard != vipPrivilegeInfo.isCard) {
            return false;
        }
        if (this.isVipOpen != vipPrivilegeInfo.isVipOpen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberPrivilege, vipPrivilegeInfo.memberPrivilege)) {
            return false;
        }
        if (this.pausedAutoResumeTime != vipPrivilegeInfo.pausedAutoResumeTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.premiumName, vipPrivilegeInfo.premiumName)) {
            return false;
        }
        if (this.premiumRatio != vipPrivilegeInfo.premiumRatio) {
            return false;
        }
        if (this.vipLevel != vipPrivilegeInfo.vipLevel) {
            return false;
        }
        if (this.vipPausedStatus != vipPrivilegeInfo.vipPausedStatus) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier chain: strings pass through ObjectUtils.hashStringSeeded and the list
     * through ObjectUtils.hashList. isCard adds 1231 for true and 1237 for false, as
     * Boolean.hashCode does. vipPausedStatus is added last with no further multiply, so if the
     * chain stands at 100 just before that step, statuses 2 and 3 give 102 and 103.
     */
    @Override
    public final int hashCode() {
        int result = this.coinName.hashCode() * 31;
        result = (ObjectUtils.hashStringSeeded(this.dedicatedPremium, result, 31) + this.discount) * 31;
        result = (((ObjectUtils.hashStringSeeded(this.firstBadgeText, result, 31) + (this.isCard ? 1231 : 1237)) * 31) + this.isVipOpen) * 31;
        result = (ObjectUtils.hashList(this.memberPrivilege, result, 31) + this.pausedAutoResumeTime) * 31;
        return ((((((ObjectUtils.hashStringSeeded(this.premiumName, result, 31) + this.premiumRatio) * 31) + this.vipLevel) * 31) + this.vipPausedStatus));
    }

    /**
     * Prints all twelve fields as name=value in declaration order, with the list shown through its
     * own toString. vipPausedStatus and the closing parenthesis go to ObjectUtils.appendTwoAndGet.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VipPrivilegeInfo(coinName=");
        sb.append(this.coinName);
        sb.append(", dedicatedPremium=");
        sb.append(this.dedicatedPremium);
        sb.append(", discount=");
        sb.append(this.discount);
        sb.append(", firstBadgeText=");
        sb.append(this.firstBadgeText);
        sb.append(", isCard=");
        sb.append(this.isCard);
        sb.append(", isVipOpen=");
        sb.append(this.isVipOpen);
        sb.append(", memberPrivilege=");
        sb.append(this.memberPrivilege);
        sb.append(", pausedAutoResumeTime=");
        sb.append(this.pausedAutoResumeTime);
        sb.append(", premiumName=");
        sb.append(this.premiumName);
        sb.append(", premiumRatio=");
        sb.append(this.premiumRatio);
        sb.append(", vipLevel=");
        sb.append(this.vipLevel);
        sb.append(", vipPausedStatus=");
        return ObjectUtils.appendTwoAndGet(sb, this.vipPausedStatus, ")");
    }
}
