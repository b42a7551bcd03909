package com.velnolor.app.ui.bookdetail;

/**
 * Told by the comment list when a paragraph comment of a chapter has been deleted.
 */
public interface ParagraphCommentDeletedListener {
    void onCommentDeleted(int chapterId, int paragraph);
}
