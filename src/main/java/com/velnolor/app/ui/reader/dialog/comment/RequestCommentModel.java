/*
 * Immutable value holding the query parameters for one comment list, compared and hashed on all
 * five fields so equal requests match as keys in collections.
 */
package com.velnolor.app.ui.reader.dialog.comment;

public final class RequestCommentModel {

    public final int bookId ;
    public final int type ;
    // Always 2 for models built by this class
    public final int listType ;
    public final int chapterId ;
    public final int indexOfParagraph;

    public RequestCommentModel(int bookId , int type, int chapterId, int indexOfParagraph) {
        this.bookId = bookId;
        this.type = type;
        this.listType = 2;
        this.chapterId = chapterId;
        this.indexOfParagraph = indexOfParagraph;
    }

    @Override
    public String toString() {
        StringBuilder sStrbldrr = new StringBuilder();
        sStrbldrr.append("RequestCommentModel(bookId=").append(this.bookId).append(", type=").append(this.type).append(", listType=").append(this.listType).append(", chapterId=").append(this.chapterId).append(", indexOfParagraph=").append(this.indexOfParagraph).append(')');
        return sStrbldrr.toString();
    }

    @Override
    public boolean equals(Object objParam) {
        // && binds tighter than ||, so another object must be a RequestCommentModel with all five
        // fields equal; null is never equal.
        return this == objParam ||  objParam instanceof RequestCommentModel && this.bookId == ((RequestCommentModel) objParam).bookId && this.type == ((RequestCommentModel) objParam).type && this.listType == ((RequestCommentModel) objParam).listType && this.chapterId == ((RequestCommentModel) objParam).chapterId && this.indexOfParagraph == ((RequestCommentModel) objParam).indexOfParagraph;


    }

    @Override
    public int hashCode() {
        // Same result as chaining h = h * 31 + field over the five fields; bookId 1 with listType
        // 2 and the rest 0 gives 963 * 961 = 925443. Large ids overflow and wrap silently.
        return ((((this.bookId * 0x1f) + this.type)  * 0x1f) + this.listType) * 0x1f * 0x1f + this.chapterId * 0x1f + this.indexOfParagraph;
    }
}
