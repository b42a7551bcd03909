package app.model;

import com.elritix.domain.model.Balance;
import com.elritix.domain.model.ChapterDetail;
import com.elritix.domain.model.ChapterUnlockHint;

/**
 * A chapter fetch or unlock answer: whether it worked, the chapter, the unlock hint, whether this call subscribed it, its price and the balance after.
 */
public final class ChapterDetail2 {
    public final boolean success;
    public final int code;
    public final String desc;
    public final ChapterDetail detail;
    public final ChapterUnlockHint hint;
    public final boolean actual;
    public final int realUnlockPrice;
    public final Balance balance;

    public ChapterDetail2(boolean success, int code, String desc, ChapterDetail detail, ChapterUnlockHint hint, boolean actual, int realUnlockPrice, Balance balance) {
        this.success = success;
        this.code = code;
        this.desc = desc;
        this.detail = detail;
        this.hint = hint;
        this.actual = actual;
        this.realUnlockPrice = realUnlockPrice;
        this.balance = balance;
    }

    // The reader's chapter mapper reads the answer under these names, in the order it builds a
    // ready or a needs-action state from them.

    /** Whether the chapter can be read (success). */
    public final boolean isUnlocked() {
        return success;
    }

    /** Whether the chapter still needs unlocking (not success). */
    public final boolean getLocked() {
        return !success;
    }

    /** The unlock price paid (realUnlockPrice). */
    public final int getChapterContentList() {
        return realUnlockPrice;
    }

    /** Whether this call itself unlocked the chapter (actual). */
    public final boolean isNeedBookExtareStore() {
        return actual;
    }

    /** The answer's code (code). */
    public final int getDiscountInfo() {
        return code;
    }

    /** The answer's message (desc). */
    public final String getChargeInfo() {
        return desc;
    }

    /** The unlock hint (hint). */
    public final ChapterUnlockHint getCouponAvailableCount() {
        return hint;
    }

    /** The balance after the call (balance). */
    public final Balance isDiscountUsed() {
        return balance;
    }
}
