package entity;

/** Where a user stopped reading a book: index position and offset. id is null until stored. */
public class HistoryEntry {
    public Long id;
    public int userId;
    public int bookId;
    public int indexPosition;
    public int indexOffset;

    public HistoryEntry(Long id, int userId, int bookId, int indexPosition, int indexOffset) {
        this.id = id;
        this.userId = userId;
        this.bookId = bookId;
        this.indexPosition = indexPosition;
        this.indexOffset = indexOffset;
    }
}
