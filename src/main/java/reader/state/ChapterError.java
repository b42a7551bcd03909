/*
 * Immutable value holding bookId, chapterId and both neighbour ids, handed to ChapterState without
 * chapter detail, so getDetail returns null. Its same-named fields hide ChapterState's; both
 * copies start equal, but ChapterState's neighbour ids stay mutable while these are final.
 */
package reader.state;

import app.util.ModelMappersKt;

public final class ChapterError extends ChapterState {
    public final String bookId;
    public final int chapterId;
    public final Integer nextChapterId;
    public final Integer preChapterId;

    /**
     * Parameter order is chapterId, preChapterId, bookId, nextChapterId, unlike ChapterNeedAction
     * and ChapterReady, which take bookId first.
     */
    public ChapterError(int chapterId, Integer preChapterId, String bookId, Integer nextChapterId) {
        super(chapterId, preChapterId, nextChapterId, null);
        // A null bookId is rejected here because hashCode dereferences it.
        ModelMappersKt.requireParameterNotNull(bookId, "bookId");
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.preChapterId = preChapterId;
        this.nextChapterId = nextChapterId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterError)) {
            return false;
        }
        ChapterError chapterError = (ChapterError) obj;
        return ModelMappersKt.equalsNullSafe((Object) this.bookId, (Object) chapterError.bookId) && this.chapterId == chapterError.chapterId && ModelMappersKt.equalsNullSafe(this.preChapterId, chapterError.preChapterId) && ModelMappersKt.equalsNullSafe(this.nextChapterId, chapterError.nextChapterId);
    }

    @Override
    public int hashCode() {
        // With bookId hash h, chapterId 3, preChapterId 2 and nextChapterId null, the result is
        // ((h*31+3)*31+2)*31+0; a null neighbour always adds 0.
        int seed = (this.bookId.hashCode() * 31 + this.chapterId) * 31;
        Integer preChapterId = this.preChapterId;
        int hashCode = (seed + (preChapterId == null ? 0 : preChapterId.hashCode())) * 31;
        Integer nextChapterId = this.nextChapterId;
        return hashCode + (nextChapterId != null ? nextChapterId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ChapterError(bookId=" + this.bookId + ", chapterId=" + this.chapterId + ", preChapterId=" + this.preChapterId + ", nextChapterId=" + this.nextChapterId + ")";
    }
}
