/*
 * Holds a scoring flag, a target, a timestamp and a ScoreInfo as an immutable value, with
 * field-by-field equality, hash and text form.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Score
{
	public final boolean isScore;
    public final int target;
    public final long time;
    public final ScoreInfo scoreInfo;
    
    /**
     * Nothing is checked here, so scoreInfo can be null. equals copes with that through
     * Intrinsics.areEqual, but hashCode calls scoreInfo.hashCode() and so needs it to be non-null.
     */
    public Score(final boolean isScore, final int target, final long time, final ScoreInfo scoreInfo) {
        this.isScore = isScore;
        this.target = target;
        this.time = time;
        this.scoreInfo = scoreInfo;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Score)) {
            return false;
        }
        final Score score = (Score)o;
        return this.isScore == score.isScore && this.target == score.target && this.time == score.time && Intrinsics.areEqual(this.scoreInfo, score.scoreInfo);
    }

    @Override
    public int hashCode() {
        int n;
        if (this.isScore) {
            n = 1231;
        }
        else {
            n = 1237;
        }
        // Example: isScore true, target 3 and time 0 give ((1231*31+3)*31+0)*31 = 36675604, before
        // the scoreInfo hash is added.
        return ((n * 31 + this.target) * 31 + (int)(this.time ^ this.time >>> 32)) * 31 + this.scoreInfo.hashCode();
    }

    @Override
    public String toString() {
        return "Score(isScore=" + this.isScore + ", target=" + this.target + ", time=" + this.time + ", scoreInfo=" + this.scoreInfo + ")";
    }
}
