package entity;

/** A row of history_op: a chapter a user read, to be synced. id is null until stored. */
public class HistoryOpEntity {
    public Long id;
    public int uid;
    public int bookId;
    public int chapterId;
    public int readTime;

    public HistoryOpEntity(Long id, int uid, int bookId, int chapterId, int readTime) {
        this.id = id;
        this.uid = uid;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.readTime = readTime;
    }
}
