/*
 * Holds one entry in two ints and two non-null Strings. equals, hashCode and toString cover all
 * four fields in declaration order, and RewardTopThree's list equality and hash rely on them.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class RewardTopThreeItem {
    public final int num;
    public final int userId;
    public final String avatarUrl;
    public final String name;

    /**
     * Checks only the two Strings, and each throws with its parameter's name if null.
     */
    public RewardTopThreeItem(int num, int userId, String avatarUrl, String name) {
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(name, "name");
        this.num = num;
        this.userId = userId;
        this.avatarUrl = avatarUrl;
        this.name = name;
    }

    public boolean equals(Object other) {
        // Each nested level tests one field, and a mismatch at any level returns false at once
        // through its matching else.
        if (this != other) {
            if (other instanceof RewardTopThreeItem) {
                if (this.num == ((RewardTopThreeItem) other).num) {
                    if (this.userId == ((RewardTopThreeItem) other).userId) {
                        if (Intrinsics.areEqual(this.avatarUrl, ((RewardTopThreeItem) other).avatarUrl)) {
                            if (Intrinsics.areEqual(this.name, ((RewardTopThreeItem) other).name)) {
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Example: num 1, userId 2, avatarUrl "a" (97) and name "b" (98) give ((1*31 + 2)*31 +
        // 97)*31 + 98 = 34818.
        return (((this.num * 31 + this.userId) * 31 + this.avatarUrl.hashCode()) * 31) + this.name.hashCode();
    }

    public String toString() {
        return (new StringBuilder("RewardTopThreeItem(num="))
                .append(this.num)
                .append(", userId=")
                .append(this.userId)
                .append(", avatarUrl=")
                .append(this.avatarUrl)
                .append(", name=")
                .append(this.name)
                .append(")")
                .toString();
    }
}
