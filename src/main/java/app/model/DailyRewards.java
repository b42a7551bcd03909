/*
 * Pairs a reward string with a premium name as an immutable value whose equality, hash and text
 * form all use both strings.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DailyRewards
{
    public final String reward;
    public final String premiumName;
    
    public DailyRewards(final String reward, final String premiumName) {
        // Both strings are required. A null in either one throws before any field is stored, which
        // is what lets hashCode call hashCode on both without a null check.
        Intrinsics.checkNotNullParameter(reward, "reward");
        Intrinsics.checkNotNullParameter(premiumName, "premiumName");
        this.reward = reward;
        this.premiumName = premiumName;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DailyRewards)) {
            return false;
        }
        final DailyRewards dailyRewards = (DailyRewards)o;
        return Intrinsics.areEqual(this.reward, dailyRewards.reward) && Intrinsics.areEqual(this.premiumName, dailyRewards.premiumName);
    }

    @Override
    public int hashCode() {
        return this.reward.hashCode() * 31 + this.premiumName.hashCode();
    }

    @Override
    public String toString() {
        return "DailyRewards(reward=" + this.reward + ", premiumName=" + this.premiumName + ")";
    }
}
