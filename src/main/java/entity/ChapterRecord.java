package entity;

/**
 * A shelf operation to sync: a whole book (entire, chapterId 0) or one chapter of it, for a user.
 */
public class ChapterRecord {
    public boolean entire;
    public int bookId;
    public int chapterId;
    public int userId;

    public ChapterRecord(boolean entire, int bookId, int chapterId, int userId) {
        this.entire = entire;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.userId = userId;
    }
}
