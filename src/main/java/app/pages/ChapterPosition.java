package app.pages;

/** Where a chapter sits: its id and the ids of the chapters before and after it (null at the ends). */
public final class ChapterPosition {
    public final int chapterId;
    public final Integer prevChapterId;
    public final Integer nextChapterId;

    public ChapterPosition(int chapterId, Integer prevChapterId, Integer nextChapterId) {
        this.chapterId = chapterId;
        this.prevChapterId = prevChapterId;
        this.nextChapterId = nextChapterId;
    }
}
