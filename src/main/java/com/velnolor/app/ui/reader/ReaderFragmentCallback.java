package com.velnolor.app.ui.reader;

/**
 * Marker type. Handlers cast it to ReaderEventListener before use.
 */
public interface ReaderFragmentCallback {
    /** The menu's comments button was tapped. */
    void onCommentsClick();

    /** The menu asked for the previous (negative) or next chapter. */
    void onChapterNavigate(int direction);
}
