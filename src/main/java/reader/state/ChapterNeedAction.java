/*
 * Immutable value for a chapter that carries an action code and description, the chapter detail,
 * an optional unlock hint and an optional balance, plus neighbour ids. The detail goes to
 * ChapterState, so getDetail and getChapterDetail return it. equals compares all nine fields, and
 * hashCode folds them with the 31 multiplier in a fixed order.
 */
package reader.state;

import app.util.ModelMappersKt;

import com.elritix.domain.model.Balance;
import com.elritix.domain.model.ChapterDetail;
import com.elritix.domain.model.ChapterUnlockHint;

import util.ObjectUtils;

public final class ChapterNeedAction extends ChapterState {
    public final String bookId;
    public final int chapterId;
    public final ChapterDetail chapter;
    public final int code;
    public final String desc;
    public final Balance balance;
    public final ChapterUnlockHint hint;
    public final Integer nextChapterId;
    public final Integer preChapterId;

    public ChapterNeedAction(String bookId, int chapterId, int code, String desc, ChapterDetail chapter, ChapterUnlockHint hint, Balance balance, Integer preChapterId, Integer nextChapterId) {
        super(chapterId, preChapterId, nextChapterId, chapter);
        // bookId, desc and chapter are required; hint, balance and both neighbour ids may be null
        // and are guarded in hashCode.
        ModelMappersKt.requireParameterNotNull(bookId, "bookId");
        ModelMappersKt.requireParameterNotNull(desc, "desc");
        ModelMappersKt.requireParameterNotNull(chapter, "chapter");
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.code = code;
        this.desc = desc;
        this.chapter = chapter;
        this.hint = hint;
        this.balance = balance;
        this.preChapterId = preChapterId;
        this.nextChapterId = nextChapterId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterNeedAction)) {
            return false;
        }
        ChapterNeedAction chapterNeedAction = (ChapterNeedAction) obj;
        return ModelMappersKt.equalsNullSafe((Object) this.bookId, (Object) chapterNeedAction.bookId) && this.chapterId == chapterNeedAction.chapterId && this.code == chapterNeedAction.code && ModelMappersKt.equalsNullSafe((Object) this.desc, (Object) chapterNeedAction.desc) && ModelMappersKt.equalsNullSafe(this.chapter, chapterNeedAction.chapter) && ModelMappersKt.equalsNullSafe(this.hint, chapterNeedAction.hint) && ModelMappersKt.equalsNullSafe(this.balance, chapterNeedAction.balance) && ModelMappersKt.equalsNullSafe(this.preChapterId, chapterNeedAction.preChapterId) && ModelMappersKt.equalsNullSafe(this.nextChapterId, chapterNeedAction.nextChapterId);
    }

    @Override
    public int hashCode() {
        // bookId, chapterId and code are folded first: with bookId hash h, chapterId 7 and code 2,
        // the seed is ((h*31+7)*31+2)*31.
        int seed = ((this.bookId.hashCode() * 31 + this.chapterId) * 31 + this.code) * 31;
        // desc is combined with the seed through ObjectUtils.hashStringSeeded, and chapter's hash
        // is then added with no null guard, relying on the constructor check.
        int descHash = ObjectUtils.hashStringSeeded(this.desc, seed, 31);
        int hashCode = (this.chapter.hashCode() + descHash) * 31;
        ChapterUnlockHint chapterUnlockHint = this.hint;
        // A null hint, balance or neighbour id adds 0 before the next multiply by 31.
        int hashCode2 = (hashCode + (chapterUnlockHint == null ? 0 : chapterUnlockHint.hashCode())) * 31;
        Balance balance = this.balance;
        int hashCode3 = (hashCode2 + (balance == null ? 0 : balance.hashCode())) * 31;
        Integer preChapterId = this.preChapterId;
        int hashCode4 = (hashCode3 + (preChapterId == null ? 0 : preChapterId.hashCode())) * 31;
        Integer nextChapterId = this.nextChapterId;
        return hashCode4 + (nextChapterId != null ? nextChapterId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ChapterNeedAction(bookId=" + this.bookId + ", chapterId=" + this.chapterId + ", code=" + this.code + ", desc=" + this.desc + ", chapter=" + this.chapter + ", hint=" + this.hint + ", balance=" + this.balance + ", preChapterId=" + this.preChapterId + ", nextChapterId=" + this.nextChapterId + ")";
    }
}
