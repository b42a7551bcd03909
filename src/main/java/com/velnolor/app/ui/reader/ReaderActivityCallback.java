package com.velnolor.app.ui.reader;

/**
 * Marker type. Handlers cast it to ReaderEventListener before use.
 */
public interface ReaderActivityCallback {
}
