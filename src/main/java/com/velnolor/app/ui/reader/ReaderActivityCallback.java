package com.velnolor.app.ui.reader;

/**
 * Marker type. Handlers cast it to ReaderEventListener before use.
 */
public interface ReaderActivityCallback {
    /** A theme was picked in the settings (its id). */
    void onThemeChanged(int value);

    /** A font size was picked in the settings. */
    void onFontSizeChanged(int size);
}
