package entity;

/**
 * One row of the shelf: a book (or, with childCount above 0, a folder) of a user, with its
 * progress, badge and place on the shelf. Fields follow the shelf table's column order.
 */
public class BookShelfItem {
    public int userId;
    public int sectionId;
    public int status;
    public long bookUpdateTime;
    public int chapterCount;
    public int lastChapterId;
    public String lastChapterTitle;
    public int isGive;
    public int bookId;
    public String name;
    public String subcategory;
    public BookBadge cover;
    public String badgeText;
    public String badgeColor;
    public String tid;
    public String folderName;
    public float fileOrder;
    public float order;
    public int top;
    public long addTime;
    public boolean hasUpdate;
    // Books in this folder; a plain book has none.
    public int childCount;

    public BookShelfItem(int userId, int sectionId, int status, long bookUpdateTime, int chapterCount,
                         int lastChapterId, String lastChapterTitle, int isGive, int bookId,
                         String name, String subcategory, BookBadge cover, String badgeText,
                         String badgeColor, String tid, String folderName, float fileOrder,
                         float order, int top, long addTime, boolean hasUpdate) {
        this.userId = userId;
        this.sectionId = sectionId;
        this.status = status;
        this.bookUpdateTime = bookUpdateTime;
        this.chapterCount = chapterCount;
        this.lastChapterId = lastChapterId;
        this.lastChapterTitle = lastChapterTitle;
        this.isGive = isGive;
        this.bookId = bookId;
        this.name = name;
        this.subcategory = subcategory;
        this.cover = cover;
        this.badgeText = badgeText;
        this.badgeColor = badgeColor;
        this.tid = tid;
        this.folderName = folderName;
        this.fileOrder = fileOrder;
        this.order = order;
        this.top = top;
        this.addTime = addTime;
        this.hasUpdate = hasUpdate;
    }
}
