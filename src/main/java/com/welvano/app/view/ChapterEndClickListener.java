package com.welvano.app.view;

/**
 * Set on the reader view for taps on the gift and comment buttons at a chapter's end; the view
 * only checks that one is set.
 */
public interface ChapterEndClickListener {
}
