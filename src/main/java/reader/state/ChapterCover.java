/*
 * Immutable value for a book's cover page in the chapter sequence: it stores bookId, chapterId and
 * the next chapter's id, and passes chapterId and nextChapterId to ChapterState with no previous
 * id and no chapter detail. Equality, hash and text cover all four of its own fields.
 */
package reader.state;

import app.util.ModelMappersKt;

public final class ChapterCover extends ChapterState {
    public final int chapterId;
    public final String bookId;
    public final Integer preChapterId;
    public final Integer nextChapterId;

    public ChapterCover(int chapterId, String bookId, Integer nextChapterId) {
        // A null previous id and a null detail mean getPrev, getPrevChapterId, getDetail and
        // getChapterDetail all return null for a cover.
        super(chapterId, null, nextChapterId, null);
        // bookId must be non-null, since hashCode calls bookId.hashCode() with no null check.
        ModelMappersKt.requireParameterNotNull(bookId, "bookId");
        this.bookId = bookId;
        this.chapterId = chapterId;
        // The cover page never has a previous chapter.
        this.preChapterId = null;
        this.nextChapterId = nextChapterId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterCover)) {
            return false;
        }
        ChapterCover chapterCover = (ChapterCover) obj;
        return ModelMappersKt.equalsNullSafe((Object) this.bookId, (Object) chapterCover.bookId) && this.chapterId == chapterCover.chapterId && ModelMappersKt.equalsNullSafe(this.preChapterId, chapterCover.preChapterId) && ModelMappersKt.equalsNullSafe(this.nextChapterId, chapterCover.nextChapterId);
    }

    @Override
    public int hashCode() {
        // 31-multiplier hash: with bookId hash h, chapterId 5 and nextChapterId 6, seed is
        // (h*31+5)*31, the always-null preChapterId adds 0, and the result is seed*31+6, with int
        // overflow wrapping silently.
        int seed = (this.bookId.hashCode() * 31 + this.chapterId) * 31;
        Integer preChapterId = this.preChapterId;
        int hashCode = (seed + (preChapterId == null ? 0 : preChapterId.hashCode())) * 31;
        Integer nextChapterId = this.nextChapterId;
        return hashCode + (nextChapterId != null ? nextChapterId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ChapterCover(bookId=" + this.bookId + ", chapterId=" + this.chapterId + ", preChapterId=" + this.preChapterId + ", nextChapterId=" + this.nextChapterId + ")";
    }
}
