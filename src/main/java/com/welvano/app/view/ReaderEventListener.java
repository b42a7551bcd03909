package com.welvano.app.view;

/**
 * Told by the reader view when a page comes into view or the chapter changes.
 */
public abstract interface ReaderEventListener {
    /** A page of the reader view came into view. */
    void onPageChanged(int index, int pageCount, int chapterId, com.welvano.app.model.PageItem$PageStyle pageType);

    /** The reader view moved to another chapter; reload asks for its text again. */
    void onChapterChanged(int chapterId, boolean reload);
}
