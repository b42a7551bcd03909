/*
 * Immutable value with the same four fields and constructor order as ChapterError: bookId,
 * chapterId and nullable previous and next ids, given to ChapterState with a null detail. equals
 * accepts only another ChapterLoading, so a loading and an error value for the same chapter never
 * compare equal even when every field matches.
 */
package reader.state;

import app.util.ModelMappersKt;

public final class ChapterLoading extends ChapterState {
    public final String bookId;
    public final int chapterId;
    public final Integer nextChapterId;
    public final Integer preChapterId;

    public ChapterLoading(int chapterId, Integer preChapterId, String bookId, Integer nextChapterId) {
        super(chapterId, preChapterId, nextChapterId, null);
        // The check runs before any assignment, so the unguarded bookId.hashCode() below cannot
        // fail.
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
        // The class is final, so this instanceof test matches only ChapterLoading itself and
        // equality stays symmetric.
        if (!(obj instanceof ChapterLoading)) {
            return false;
        }
        ChapterLoading chapterLoading = (ChapterLoading) obj;
        return ModelMappersKt.equalsNullSafe((Object) this.bookId, (Object) chapterLoading.bookId) && this.chapterId == chapterLoading.chapterId && ModelMappersKt.equalsNullSafe(this.preChapterId, chapterLoading.preChapterId) && ModelMappersKt.equalsNullSafe(this.nextChapterId, chapterLoading.nextChapterId);
    }

    @Override
    public int hashCode() {
        // With preChapterId null and nextChapterId 2, the result is ((h*31+c)*31+0)*31+2 for
        // bookId hash h and chapterId c.
        int seed = (this.bookId.hashCode() * 31 + this.chapterId) * 31;
        Integer preChapterId = this.preChapterId;
        int hashCode = (seed + (preChapterId == null ? 0 : preChapterId.hashCode())) * 31;
        Integer nextChapterId = this.nextChapterId;
        return hashCode + (nextChapterId != null ? nextChapterId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ChapterLoading(bookId=" + this.bookId + ", chapterId=" + this.chapterId + ", preChapterId=" + this.preChapterId + ", nextChapterId=" + this.nextChapterId + ")";
    }
}
