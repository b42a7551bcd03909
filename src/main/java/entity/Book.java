/*
 * Holds a stored book as immutable fields. The constructor sets every field, and sets id to the
 * same value as bookId. copy builds a new Book from an existing one, taking nine fields from its
 * arguments or from the book according to a bit mask. The other fields, including both ids, always
 * come from the book.
 */
package entity;

/**
 * A row of the `book` table: the book as stored for the shelf and the reader, with the time of
 * its last save (bookUpdateTime, seconds), the time its latest chapter was seen
 * (chapterLatestUpdate) and whether it has new chapters since (bookUpdateState).
 */
public final class Book {
    public final int bookId;
    public final String name;
    public final int chapterCount;
    public final String authorName;
    public final int authorId;
    /**
     * Filled from the constructor's badge argument; copy never replaces it.
     */
    public final BookBadge cover;
    public final String caption;
    public final String shortCaption;
    public final String category;
    public final String subcategory;
    public final int lastChapterId;
    public final String lastChapterTitle;
    public final long chapterUpdateTime;
    public final int voteNumber;
    public final int readNumber;
    public final int status;
    public final String label;
    public final String tags;
    public final int wordCount;
    public final int sectionId;
    public final boolean entireSubscribe;
    /**
     * One of the fields copy can replace, through bit 21.
     */
    public final long bookUpdateTime;
    public final long chapterLatestUpdate;
    public final String evaluation;
    public final boolean bookUpdateState;
    public final float score;
    public final String bookTag;
    public final long createTime;
    public final String copyright;
    public final int isOriginal;
    public final String ageClass;
    public final String authorHomeLink;
    public final String totalPv;
    public final int vipBookLabel;
    public final int bookVip;
    public final int isVipPreempt;
    // The book id again, under the name the local provider reads it by.
    public final int id;

    /**
     * Arguments follow the field order, which copy's bit numbers count by position (bookId is 0,
     * name is 1, and so on).
     */
    public Book(int bookId, String name, int chapterCount, String authorName, int authorId, BookBadge badge,
                String caption, String shortCaption, String category, String subcategory, int lastChapterId,
                String lastChapterTitle, long chapterUpdateTime, int voteNumber, int readNumber, int status,
                String label, String tags, int wordCount, int sectionId, boolean entireSubscribe,
                long bookUpdateTime, long chapterLatestUpdate, String evaluation, boolean bookUpdateState,
                float score, String bookTag, long createTime, String copyright, int isOriginal, String ageClass,
                String authorHomeLink, String totalPv, int vipBookLabel, int bookVip, int isVipPreempt) {
        this.bookId = bookId;
        // id always equals bookId here, and copy passes book.bookId, so every copy keeps the two
        // equal.
        this.id = bookId;
        this.name = name;
        this.chapterCount = chapterCount;
        this.authorName = authorName;
        this.authorId = authorId;
        this.cover = badge;
        this.caption = caption;
        this.shortCaption = shortCaption;
        this.category = category;
        this.subcategory = subcategory;
        this.lastChapterId = lastChapterId;
        this.lastChapterTitle = lastChapterTitle;
        this.chapterUpdateTime = chapterUpdateTime;
        this.voteNumber = voteNumber;
        this.readNumber = readNumber;
        this.status = status;
        this.label = label;
        this.tags = tags;
        this.wordCount = wordCount;
        this.sectionId = sectionId;
        this.entireSubscribe = entireSubscribe;
        this.bookUpdateTime = bookUpdateTime;
        this.chapterLatestUpdate = chapterLatestUpdate;
        this.evaluation = evaluation;
        this.bookUpdateState = bookUpdateState;
        this.score = score;
        this.bookTag = bookTag;
        this.createTime = createTime;
        this.copyright = copyright;
        this.isOriginal = isOriginal;
        this.ageClass = ageClass;
        this.authorHomeLink = authorHomeLink;
        this.totalPv = totalPv;
        this.vipBookLabel = vipBookLabel;
        this.bookVip = bookVip;
        this.isVipPreempt = isVipPreempt;
    }

    /**
     * A copy of book. Each bit of mask stands for a constructor field (bit 1 name, 2 chapterCount,
     * 3 authorName, 4 authorId, 6 caption, 7 shortCaption, 21 bookUpdateTime, 22
     * chapterLatestUpdate, 24 bookUpdateState): a CLEAR bit takes that field from the arguments, a
     * set bit keeps the book's own value. Every other field is the book's.
     */
    public static Book copy(Book book, Object name, int chapterCount, Object authorName, Object caption, int authorId,
                            Object shortCaption, long unused, long bookUpdateTime, long chapterLatestUpdate,
                            boolean bookUpdateState, int mask) {
        // Bits 0, 5 and every bit other than the nine listed have no effect. Example: mask 2 | (1
        // << 24) keeps name and bookUpdateState and takes the other seven from the arguments. The
        // Object arguments are cast to String only when their bit is clear; null passes, but any
        // other type throws ClassCastException.
        return new Book(book.bookId,
                (mask & (1 << 1)) == 0 ? (String) name : book.name,
                (mask & (1 << 2)) == 0 ? chapterCount : book.chapterCount,
                (mask & (1 << 3)) == 0 ? (String) authorName : book.authorName,
                (mask & (1 << 4)) == 0 ? authorId : book.authorId,
                book.cover,
                (mask & (1 << 6)) == 0 ? (String) caption : book.caption,
                (mask & (1 << 7)) == 0 ? (String) shortCaption : book.shortCaption,
                book.category, book.subcategory, book.lastChapterId, book.lastChapterTitle, book.chapterUpdateTime,
                book.voteNumber, book.readNumber, book.status, book.label, book.tags, book.wordCount, book.sectionId,
                book.entireSubscribe,
                (mask & (1 << 21)) == 0 ? bookUpdateTime : book.bookUpdateTime,
                (mask & (1 << 22)) == 0 ? chapterLatestUpdate : book.chapterLatestUpdate,
                book.evaluation,
                (mask & (1 << 24)) == 0 ? bookUpdateState : book.bookUpdateState,
                book.score, book.bookTag, book.createTime, book.copyright, book.isOriginal, book.ageClass,
                book.authorHomeLink, book.totalPv, book.vipBookLabel, book.bookVip, book.isVipPreempt);
    }
}
