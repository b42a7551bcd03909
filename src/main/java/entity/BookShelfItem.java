package entity;

/**
 * One row of the shelf: a book (or, with childCount above 0, a folder) of a user, with its
 * progress, badge and place on the shelf. Fields are named after the shelf table's columns.
 */
public class BookShelfItem {
    public int userId;
    public int sectionId;
    public int bookStatus;
    public long bookUpdate;
    public int bookChapters;
    public int lastChapterId;
    public String lastChapterTitle;
    public int isGive;
    public int bookId;
    public String bookName;
    public String subClassName;
    public BookBadge badge;
    public String badgeText;
    public String badgeColor;
    public String tId;
    public String folderName;
    public float orderFile;
    public float order;
    public int top;
    public long createTime;
    public boolean bookUpdateState;
    // Books in this folder; a plain book has none.
    public int childCount;

    public BookShelfItem(int userId, int sectionId, int bookStatus, long bookUpdate, int bookChapters, int lastChapterId, String lastChapterTitle, int isGive, int bookId, String bookName, String subClassName, BookBadge badge, String badgeText, String badgeColor, String tId, String folderName, float orderFile, float order, int top, long createTime, boolean bookUpdateState) {
        this.userId = userId;
        this.sectionId = sectionId;
        this.bookStatus = bookStatus;
        this.bookUpdate = bookUpdate;
        this.bookChapters = bookChapters;
        this.lastChapterId = lastChapterId;
        this.lastChapterTitle = lastChapterTitle;
        this.isGive = isGive;
        this.bookId = bookId;
        this.bookName = bookName;
        this.subClassName = subClassName;
        this.badge = badge;
        this.badgeText = badgeText;
        this.badgeColor = badgeColor;
        this.tId = tId;
        this.folderName = folderName;
        this.orderFile = orderFile;
        this.order = order;
        this.top = top;
        this.createTime = createTime;
        this.bookUpdateState = bookUpdateState;
    }

    /**
     * The empty row that is then filled field by field; defaultsMask names the columns left at
     * their defaults, and the values given are those defaults.
     */
    public BookShelfItem(int userId, int sectionId, int bookStatus, long bookUpdate, int bookChapters,
                         int lastChapterId, String lastChapterTitle, int isGive, int bookId,
                         String bookName, String subClassName, BookBadge badge, String badgeText,
                         String badgeColor, String tId, String folderName, float orderFile,
                         float order, int top, long createTime, int defaultsMask) {
        this(userId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle,
                isGive, bookId, bookName, subClassName, badge, badgeText, badgeColor, tId, folderName,
                orderFile, order, top, createTime, false);
    }

    /** A new row that is not flagged for update (the shelf reconciliation's inserts). */
    public BookShelfItem(int userId, int sectionId, int bookStatus, long bookUpdate, int bookChapters,
                         int lastChapterId, String lastChapterTitle, int isGive, int bookId,
                         String bookName, String subClassName, BookBadge badge, String badgeText,
                         String badgeColor, String tId, String folderName, float orderFile,
                         float order, int top, long createTime) {
        this(userId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle,
                isGive, bookId, bookName, subClassName, badge, badgeText, badgeColor, tId, folderName,
                orderFile, order, top, createTime, false);
    }
}
