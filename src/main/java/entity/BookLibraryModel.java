/*
 * Holds a reading record together with its Book. The fields match those of BookExtensionModel2
 * except order, and the constructor copies each argument into the field of the same name.
 */
package entity;


/**
 * A reading record (the library table) joined with its book.
 */
public class BookLibraryModel {
    /**
     * The joined book; the constructor does not check it against bookId.
     */
    public Book book;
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

    public BookLibraryModel(Book book, int bookId, int chapterId, int chapterPosition,
                            int indexPosition, String chapterTitle, long readTime, boolean favorite,
                            boolean autoSubscribe, long favTime, int isGive, int uid,
                            String badgeText, String badgeColor, int firstChapterId) {
        this.book = book;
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
}
