/*
 * Wraps an int mission type as a value object whose equality, hash and text come only from that
 * int. The static helpers compare raw ints the same way, so code holding the plain int, as
 * CheckInGroup does, can test types without making an instance.
 */
package com.velnolor.app.ui.rewards.domain;

public final class AdMissionType {
    public final int type;

    public AdMissionType(int type) {
        this.type = type;
    }

    /** The check-in card's name for {@link #equalsImpl0}. */
    public static final boolean areEqual(int first, int second) {
        return equalsImpl0(first, second);
    }

    public static final boolean equalsImpl0(int first, int second) {
        return first == second;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isInstance = obj instanceof AdMissionType;
        boolean result = false;
        if (isInstance) {
            int otherType = ((AdMissionType) obj).type;
            if (this.type == otherType) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AdMissionType(type=").append(type).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Equal types always share a hash because the hash is the type itself.
        return type;
    }
}
