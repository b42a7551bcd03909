package app.model;

/**
 * A book that VIP members get as premium content; cover is null when the server sends none.
 */
public final class PremiumBook {
    public final BookCover cover;
    public final int bookId;
    public final String bookName;
    public final int premium;
    public final int status;

    public PremiumBook(BookCover cover, int bookId, String bookName, int premium, int status) {
        this.cover = cover;
        this.bookId = bookId;
        this.bookName = bookName;
        this.premium = premium;
        this.status = status;
    }
}
