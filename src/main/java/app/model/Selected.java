/*
 * Holds one selected-section entry as fourteen final fields set once by the constructor; it has no
 * equals or hashCode of its own, so two instances compare by identity.
 */
package app.model;

/**
 * Built by ModelMappersKt from its network model (fields in the order the mapper passes them).
 */
public final class Selected {
    public final String type;
    public final String bookId;
    public final String desc;
    public final String title;
    public final int sectionType;
    public final String cover;
    public final int width;
    public final int height;
    public final String subclassName;
    public final String adType;
    public final String adLink;
    public final int readNum;
    public final int like;
    public final BookCover2 bookCover;

    /**
     * No argument is checked, so any String field and bookCover may be null; width and height are
     * stored as given, with no range check.
     */
    public Selected(String type, String bookId, String desc, String title, int sectionType, String cover, int width, int height, String subclassName, String adType, String adLink, int readNum, int like, BookCover2 bookCover) {
        this.type = type;
        this.bookId = bookId;
        this.desc = desc;
        this.title = title;
        this.sectionType = sectionType;
        this.cover = cover;
        this.width = width;
        this.height = height;
        this.subclassName = subclassName;
        this.adType = adType;
        this.adLink = adLink;
        this.readNum = readNum;
        this.like = like;
        this.bookCover = bookCover;
    }
}
