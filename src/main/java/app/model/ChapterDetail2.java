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
}
