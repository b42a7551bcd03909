/*
 * Holds a list of RewardTopThreeItem plus an int and a non-null String, compared by value.
 * Equality and hashing of the list come from the list itself, so they depend on each item's equals
 * and hashCode.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RewardTopThree {
    public final List<RewardTopThreeItem> list;
    public final int rewardNum;
    public final String fuzzyRewardNum;

    /**
     * Stores the given ArrayList without copying it, and hashCode needs it to be non-null. The
     * parameter is a raw type, so the compiler does not check its element type against the typed
     * field.
     */
    public RewardTopThree(ArrayList list, int rewardNum, String fuzzyRewardNum) {
        Intrinsics.checkNotNullParameter(fuzzyRewardNum, "fuzzyRewardNum");
        this.list = list;
        this.rewardNum = rewardNum;
        this.fuzzyRewardNum = fuzzyRewardNum;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RewardTopThree) {
                if (Intrinsics.areEqual(this.list, ((RewardTopThree) other).list)) {
                    if (this.rewardNum == ((RewardTopThree) other).rewardNum) {
                        if (Intrinsics.areEqual(this.fuzzyRewardNum, ((RewardTopThree) other).fuzzyRewardNum)) {
                            return true;
                        }
                        return false;
                    }

                    return false;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Folds the list hash, rewardNum and the String hash with multiplier 31.
        return ((this.list.hashCode() * 31 + this.rewardNum) * 31) + this.fuzzyRewardNum.hashCode();
    }

    public String toString() {
        return (new StringBuilder("RewardTopThree(list="))
                .append(this.list)
                .append(", rewardNum=")
                .append(this.rewardNum)
                .append(", fuzzyRewardNum=")
                .append(this.fuzzyRewardNum)
                .append(")")
                .toString();
    }
}
