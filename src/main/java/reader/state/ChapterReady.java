/*
 * Immutable value for a chapter whose content is present: bookId, chapterId, unlock price, an
 * unlock flag, the content detail and neighbour ids. content is passed to ChapterState as its
 * detail, so getDetail returns the same object as content.
 */
package reader.state;

import app.util.ModelMappersKt;

import com.elritix.domain.model.ChapterDetail;

public final class ChapterReady extends ChapterState {
    public final boolean actualUnlock;
    public final String bookId;
    public final int chapterId;
    public final ChapterDetail content;
    public final Integer nextChapterId;
    public final Integer preChapterId;
    public final int unlockPrice;

    public ChapterReady(String bookId, int chapterId, int unlockPrice, boolean actualUnlock, ChapterDetail content, Integer preChapterId, Integer nextChapterId) {
        super(chapterId, preChapterId, nextChapterId, content);
        // bookId and content are required; only the neighbour ids may be null.
        ModelMappersKt.requireParameterNotNull(bookId, "bookId");
        ModelMappersKt.requireParameterNotNull(content, "content");
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.unlockPrice = unlockPrice;
        this.actualUnlock = actualUnlock;
        this.content = content;
        this.preChapterId = preChapterId;
        this.nextChapterId = nextChapterId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterReady)) {
            return false;
        }
        ChapterReady chapterReady = (ChapterReady) obj;
        return ModelMappersKt.equalsNullSafe((Object) this.bookId, (Object) chapterReady.bookId) && this.chapterId == chapterReady.chapterId && this.unlockPrice == chapterReady.unlockPrice && this.actualUnlock == chapterReady.actualUnlock && ModelMappersKt.equalsNullSafe(this.content, chapterReady.content) && ModelMappersKt.equalsNullSafe(this.preChapterId, chapterReady.preChapterId) && ModelMappersKt.equalsNullSafe(this.nextChapterId, chapterReady.nextChapterId);
    }

    @Override
    public int hashCode() {
        // The flag hashes as 1231 for true and 1237 for false, the values Boolean.hashCode uses;
        // with bookId hash h, chapterId 4, unlockPrice 10 and actualUnlock true, the seed is
        // (((h*31+4)*31+10)*31+1231)*31.
        int seed = (((this.bookId.hashCode() * 31 + this.chapterId) * 31 + this.unlockPrice) * 31 + (this.actualUnlock ? 1231 : 1237)) * 31;
        // content is hashed with no null guard, relying on the constructor check; null neighbour
        // ids add 0.
        int hashCode = (this.content.hashCode() + seed) * 31;
        Integer preChapterId = this.preChapterId;
        int hashCode2 = (hashCode + (preChapterId == null ? 0 : preChapterId.hashCode())) * 31;
        Integer nextChapterId = this.nextChapterId;
        return hashCode2 + (nextChapterId != null ? nextChapterId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ChapterReady(bookId=" + this.bookId + ", chapterId=" + this.chapterId + ", unlockPrice=" + this.unlockPrice + ", actualUnlock=" + this.actualUnlock + ", content=" + this.content + ", preChapterId=" + this.preChapterId + ", nextChapterId=" + this.nextChapterId + ")";
    }
}
