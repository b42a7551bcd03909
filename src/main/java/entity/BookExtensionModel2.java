package entity;

/**
 * A user's reading record of one book (the library table): where reading stopped, when, whether
 * the book is a favourite or auto-subscribed, and its badge.
 */
public class BookExtensionModel2 {
    public int bookId;
    public int chapterId;
    public int chapterPosition;
    public int indexPosition;
    public String chapterTitle;
    public long readTime;
    public boolean favorite;
    public boolean autoSubscribe;
    public long favTime;
    public int isGive;
    public int uid;
    public String badgeText;
    public String badgeColor;
    public int firstChapterId;
    // The place of a favorite among the books marked together (earlier ids higher); the library
    // table has no column for it.
    public int order;

    public BookExtensionModel2(int bookId, int chapterId, int chapterPosition, int indexPosition,
                               String chapterTitle, long readTime, boolean favorite,
                               boolean autoSubscribe, long favTime, int isGive, int uid,
                               String badgeText, String badgeColor, int firstChapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterPosition = chapterPosition;
        this.indexPosition = indexPosition;
        this.chapterTitle = chapterTitle;
        this.readTime = readTime;
        this.favorite = favorite;
        this.autoSubscribe = autoSubscribe;
        this.favTime = favTime;
        this.isGive = isGive;
        this.uid = uid;
        this.badgeText = badgeText;
        this.badgeColor = badgeColor;
        this.firstChapterId = firstChapterId;
    }

    /**
     * The form that also names, bit by bit, which arguments are only defaults (bit 0 is bookId);
     * the values given are kept as they are.
     */
    public BookExtensionModel2(int bookId, int chapterId, int chapterPosition, int indexPosition,
                               String chapterTitle, long readTime, boolean favorite,
                               boolean autoSubscribe, long favTime, int isGive, int uid,
                               String badgeText, String badgeColor, int firstChapterId,
                               int defaultsMask) {
        this(bookId, chapterId, chapterPosition, indexPosition, chapterTitle, readTime, favorite,
                autoSubscribe, favTime, isGive, uid, badgeText, badgeColor, firstChapterId);
    }
}
