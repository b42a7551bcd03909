/*
 * Immutable record of nine fields: a boolean, four non-null strings, two ints and two longs, with
 * field-wise equality, a hash over the same fields and a name=value toString. equals tests isOpen
 * through two flags before the other fields, but the outcome matches a plain field-by-field
 * comparison.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.util.DataClassHelpers;

public final class VIPInfo {
    public final boolean isOpen;
    public final String desc;
    public final long expiryTime;
    public final String memberH5;
    public final String memberPrivilegeH5;
    public final String memberDesc;
    public final int vipPausedStatus;
    public final int vipLevel;
    public final long pausedAutoResumeTime;

    public VIPInfo(boolean isOpen, String desc, long expiryTime, String memberH5, String memberPrivilegeH5, String memberDesc, int vipPausedStatus, int vipLevel, long pausedAutoResumeTime) {
        // The four strings are checked before assignment; the boolean, ints and longs need no
        // check.
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(memberH5, "memberH5");
        Intrinsics.checkNotNullParameter(memberPrivilegeH5, "memberPrivilegeH5");
        Intrinsics.checkNotNullParameter(memberDesc, "memberDesc");
        this.isOpen = isOpen;
        this.desc = desc;
        this.expiryTime = expiryTime;
        this.memberH5 = memberH5;
        this.memberPrivilegeH5 = memberPrivilegeH5;
        this.memberDesc = memberDesc;
        this.vipPausedStatus = vipPausedStatus;
        this.vipLevel = vipLevel;
        this.pausedAutoResumeTime = pausedAutoResumeTime;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isOpenDiffers;
        boolean areEqual;
        // The same reference returns true before any field is read.
        if (this == other) {
            return true;
        }
        if (other instanceof VIPInfo) {
            // isOpenDiffers and areEqual always hold opposite values; when isOpen differs,
            // areEqual is false, the block below is skipped and false is returned.
            if (this.isOpen != ((VIPInfo) other).isOpen) {
                isOpenDiffers = true;
            } else {
                isOpenDiffers = false;
            }
            if (!isOpenDiffers) {
                areEqual = true;
            } else {
                areEqual = false;
            }
            // Reached only when isOpen matches; the remaining fields are checked in declaration
            // order and the first mismatch returns false.
            if (areEqual) {
                if (!Intrinsics.areEqual(this.desc, ((VIPInfo) other).desc)) {
                    return false;
                }
                if (this.expiryTime != ((VIPInfo) other).expiryTime) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.memberH5, ((VIPInfo) other).memberH5)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.memberPrivilegeH5, ((VIPInfo) other).memberPrivilegeH5)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.memberDesc, ((VIPInfo) other).memberDesc)) {
                    return false;
                }
                if (this.vipPausedStatus != ((VIPInfo) other).vipPausedStatus) {
                    return false;
                }
                if (this.vipLevel != ((VIPInfo) other).vipLevel) {
                    return false;
                }
                if (this.pausedAutoResumeTime != ((VIPInfo) other).pausedAutoResumeTime) {
                    return false;
                }
                return true;
            }
            return areEqual;
        }
        // null or an object of another type ends here with false.
        areEqual = false;
        return areEqual;
    }

    @Override
    public final int hashCode() {
        // isOpen seeds the chain as 1231 * 31 = 38161 or 1237 * 31 = 38347. desc, expiryTime,
        // memberH5, memberPrivilegeH5, memberDesc, vipPausedStatus and vipLevel follow in order,
        // and pausedAutoResumeTime's hash is added last. Long.hashCode XORs the upper and lower 32
        // bits, so 4294967297 contributes 0.
        return Long.valueOf(this.pausedAutoResumeTime).hashCode() + ((((DataClassHelpers.hashStringSeeded(this.memberDesc, DataClassHelpers.hashStringSeeded(this.memberPrivilegeH5, DataClassHelpers.hashStringSeeded(this.memberH5, (DataClassHelpers.hashStringSeeded(this.desc, (this.isOpen ? 1231 : 1237) * 31, 31) + Long.valueOf(this.expiryTime).hashCode()) * 31, 31), 31), 31) + this.vipPausedStatus) * 31) + this.vipLevel) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Fields print in declaration order; the helper appends the final long and the closing
        // parenthesis.
        sb.append("VIPInfo(isOpen=");
        sb.append(this.isOpen);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", expiryTime=");
        sb.append(this.expiryTime);
        sb.append(", memberH5=");
        sb.append(this.memberH5);
        sb.append(", memberPrivilegeH5=");
        sb.append(this.memberPrivilegeH5);
        sb.append(", memberDesc=");
        sb.append(this.memberDesc);
        sb.append(", vipPausedStatus=");
        sb.append(this.vipPausedStatus);
        sb.append(", vipLevel=");
        sb.append(this.vipLevel);
        sb.append(", pausedAutoResumeTime=");
        return util.ObjectUtils.appendTwoAndGet(sb, this.pausedAutoResumeTime, ")");
    }
}
