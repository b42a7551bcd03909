package com.welvano.app.view;

/**
 * Told when the reader moves to another chapter. shouldCount is false when the same chapter was
 * only reloaded.
 */
public interface PageChangeListener {
    void onPageChanged(int position, boolean shouldCount);
}
