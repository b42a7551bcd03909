/*
 * Holds a search result's fifteen fields, each set once by the constructor, and compares instances
 * by value: equals checks every field, and hashCode hashes the same fields in the same order.
 */
package app.model;

/**
 * A book as search and genre lists show it; cover is null when the server sends none.
 */
public final class SearchBook {
    public final int id;
    public final String name;
    public final int sectionId;
    public final int wordCount;
    public final int status;
    public final String intro;
    public final int chapterCount;
    public final String className;
    public final String authorName;
    public final int vipBookLabel;
    public final float score;
    public final int readNum;
    /**
     * The cover may be null, and equals and hashCode both take a null cover as they do any null
     * reference field.
     */
    public final BookCover2 cover;
    public final String tags;
    public final String label;

    /**
     * Unlike the classes that call Intrinsics, this constructor checks no argument, so any of the
     * seven reference fields may be null.
     */
    public SearchBook(int id, String name, int sectionId, int wordCount, int status, String intro, int chapterCount, String className, String authorName, int vipBookLabel, float score, int readNum, BookCover2 cover, String tags, String label) {
        this.id = id;
        this.name = name;
        this.sectionId = sectionId;
        this.wordCount = wordCount;
        this.status = status;
        this.intro = intro;
        this.chapterCount = chapterCount;
        this.className = className;
        this.authorName = authorName;
        this.vipBookLabel = vipBookLabel;
        this.score = score;
        this.readNum = readNum;
        this.cover = cover;
        this.tags = tags;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchBook)) {
            return false;
        }
        SearchBook that = (SearchBook) other;
        // Fields are compared in declaration order and the chain stops at the first mismatch;
        // Objects.equals treats two nulls as equal and a null against a non-null as unequal.
        return this.id == that.id
                && java.util.Objects.equals(this.name, that.name)
                && this.sectionId == that.sectionId
                && this.wordCount == that.wordCount
                && this.status == that.status
                && java.util.Objects.equals(this.intro, that.intro)
                && this.chapterCount == that.chapterCount
                && java.util.Objects.equals(this.className, that.className)
                && java.util.Objects.equals(this.authorName, that.authorName)
                && this.vipBookLabel == that.vipBookLabel
                && this.score == that.score
                && this.readNum == that.readNum
                && java.util.Objects.equals(this.cover, that.cover)
                && java.util.Objects.equals(this.tags, that.tags)
                && java.util.Objects.equals(this.label, that.label);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the ints and the float into an array and combines them like
        // Arrays.hashCode, starting from 1 and multiplying by 31 for each field; a null field adds
        // 0.
        return java.util.Objects.hash(id, name, sectionId, wordCount, status, intro, chapterCount, className, authorName, vipBookLabel, score, readNum, cover, tags, label);
    }
}
