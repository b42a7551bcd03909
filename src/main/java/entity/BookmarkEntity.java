package entity;

import app.model.BookmarkItem;

/**
 * A row of the bookmark table: where in a book the mark is (chapter, position, index), the
 * chapter's title, the marked text, when it was made and whose it is. id is set once stored.
 */
public class BookmarkEntity {
    public int id;
    public int bookId;
    public int chapterId;
    public int chapterPosition;
    public int indexPosition;
    public String chapterTitle;
    public String markDesc;
    public long createTime;
    public int userId;

    public BookmarkEntity(int bookId, int chapterId, int chapterPosition, int indexPosition,
                          String chapterTitle, String markDesc, long createTime, int userId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterPosition = chapterPosition;
        this.indexPosition = indexPosition;
        this.chapterTitle = chapterTitle;
        this.markDesc = markDesc;
        this.createTime = createTime;
        this.userId = userId;
    }

    /** The bookmark as the reader's list shows it. */
    public BookmarkItem toBookmark() {
        return new BookmarkItem(chapterId, chapterPosition, indexPosition, chapterTitle, markDesc, createTime, id);
    }
}
