/*
 * Holds the user's VIP membership as sixteen final fields set once, and gives it value semantics:
 * equals, hashCode and toString each cover every field in declaration order. The constructor
 * requires every String to be non-null, so hashCode can call hashCode on them without guards.
 * isVip exposes only the opening flag.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * The user's VIP membership (mapVipOwner); autoRenewing is true when the server's is_auto_subscribe is 1.
 */
public final class UserVipOwner {
    public final String desc;
    public final boolean opening;
    /**
     * The expiryTime is stored as given; nothing here compares it with the clock, so it does not
     * affect isVip.
     */
    public final long expiryTime;
    public final boolean autoRenewing;
    public final String skuId;
    public final String purchaseToken;
    public final String platform;
    public final String memberH5;
    public final String memberPrivilegeH5;
    public final String memberDesc;
    public final int vipType;
    public final boolean isHasActive;
    public final String subscript;
    public final int vipPausedStatus;
    public final long pausedAutoResumeTime;
    public final int vipLevel;

    /**
     * The eight String parameters are checked in declaration order; the primitive ones cannot be
     * null and are taken as given.
     */
    public UserVipOwner(String desc, boolean opening, long expiryTime, boolean autoRenewing, String skuId, String purchaseToken, String platform, String memberH5, String memberPrivilegeH5, String memberDesc, int vipType, boolean isHasActive, String subscript, int vipPausedStatus, long pausedAutoResumeTime, int vipLevel) {
        // Every check runs before the first assignment, so a null String throws here and the
        // caller never receives an object holding a null String.
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(memberH5, "memberH5");
        Intrinsics.checkNotNullParameter(memberPrivilegeH5, "memberPrivilegeH5");
        Intrinsics.checkNotNullParameter(memberDesc, "memberDesc");
        Intrinsics.checkNotNullParameter(subscript, "subscript");
        this.desc = desc;
        this.opening = opening;
        this.expiryTime = expiryTime;
        this.autoRenewing = autoRenewing;
        this.skuId = skuId;
        this.purchaseToken = purchaseToken;
        this.platform = platform;
        this.memberH5 = memberH5;
        this.memberPrivilegeH5 = memberPrivilegeH5;
        this.memberDesc = memberDesc;
        this.vipType = vipType;
        this.isHasActive = isHasActive;
        this.subscript = subscript;
        this.vipPausedStatus = vipPausedStatus;
        this.pausedAutoResumeTime = pausedAutoResumeTime;
        this.vipLevel = vipLevel;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserVipOwner)) {
            return false;
        }
        UserVipOwner that = (UserVipOwner) other;
        // All sixteen fields take part, purchaseToken and pausedAutoResumeTime included, so two
        // snapshots of the same membership that differ only in a token or a resume time are not
        // equal.
        return Intrinsics.areEqual(this.desc, that.desc)
                && this.opening == that.opening
                && this.expiryTime == that.expiryTime
                && this.autoRenewing == that.autoRenewing
                && Intrinsics.areEqual(this.skuId, that.skuId)
                && Intrinsics.areEqual(this.purchaseToken, that.purchaseToken)
                && Intrinsics.areEqual(this.platform, that.platform)
                && Intrinsics.areEqual(this.memberH5, that.memberH5)
                && Intrinsics.areEqual(this.memberPrivilegeH5, that.memberPrivilegeH5)
                && Intrinsics.areEqual(this.memberDesc, that.memberDesc)
                && this.vipType == that.vipType
                && this.isHasActive == that.isHasActive
                && Intrinsics.areEqual(this.subscript, that.subscript)
                && this.vipPausedStatus == that.vipPausedStatus
                && this.pausedAutoResumeTime == that.pausedAutoResumeTime
                && this.vipLevel == that.vipLevel;
    }

    public int hashCode() {
        // The hash starts from desc's hash, then for each later field in order it multiplies by 31
        // and adds that field's hash. For example, Boolean.hashCode gives 1231 for true and 1237
        // for false, so with desc hash h and opening true the second step gives h*31 + 1231; int
        // overflow just wraps.
        int result = this.desc.hashCode();
        result = result * 31 + Boolean.hashCode(this.opening);
        // Long.hashCode(x) is (int)(x ^ (x >>> 32)), so an expiryTime of 1000 adds 1000 and an
        // expiryTime of 0 adds nothing.
        result = result * 31 + Long.hashCode(this.expiryTime);
        result = result * 31 + Boolean.hashCode(this.autoRenewing);
        result = result * 31 + this.skuId.hashCode();
        result = result * 31 + this.purchaseToken.hashCode();
        result = result * 31 + this.platform.hashCode();
        result = result * 31 + this.memberH5.hashCode();
        result = result * 31 + this.memberPrivilegeH5.hashCode();
        result = result * 31 + this.memberDesc.hashCode();
        result = result * 31 + Integer.hashCode(this.vipType);
        result = result * 31 + Boolean.hashCode(this.isHasActive);
        result = result * 31 + this.subscript.hashCode();
        result = result * 31 + Integer.hashCode(this.vipPausedStatus);
        result = result * 31 + Long.hashCode(this.pausedAutoResumeTime);
        result = result * 31 + Integer.hashCode(this.vipLevel);
        return result;
    }

    public String toString() {
        // The text lists all sixteen fields by name in declaration order, purchaseToken among
        // them, so anything that logs this object prints the token.
        return "UserVipOwner("
                + "desc=" + this.desc
                + ", opening=" + this.opening
                + ", expiryTime=" + this.expiryTime
                + ", autoRenewing=" + this.autoRenewing
                + ", skuId=" + this.skuId
                + ", purchaseToken=" + this.purchaseToken
                + ", platform=" + this.platform
                + ", memberH5=" + this.memberH5
                + ", memberPrivilegeH5=" + this.memberPrivilegeH5
                + ", memberDesc=" + this.memberDesc
                + ", vipType=" + this.vipType
                + ", isHasActive=" + this.isHasActive
                + ", subscript=" + this.subscript
                + ", vipPausedStatus=" + this.vipPausedStatus
                + ", pausedAutoResumeTime=" + this.pausedAutoResumeTime
                + ", vipLevel=" + this.vipLevel
                + ")";
    }

    /** Whether the membership is open (opening), as the profile screen reads it. */
    public final boolean isVip() {
        // Only opening is read; expiryTime, vipPausedStatus and autoRenewing are not consulted, so
        // a caller that needs them must read them itself.
        return opening;
    }
}
