package com.welvano.app.view;

import kotlin.jvm.functions.Function1;

import reader.text.TextLine;

/**
 * The comparison of the binary search that finds the line under a tap on a text page (the gesture
 * listener's paragraph-comment hit test): 0 when the tap's content y falls on the line, negative
 * when the line lies above it, positive when below.
 */
public final class PageView$getClickLineIndex$1$1 implements Function1<TextLine, Integer> {
    public final float y;
    public final PageView pageView;

    public PageView$getClickLineIndex$1$1(float y, PageView pageView) {
        this.y = y;
        this.pageView = pageView;
    }

    @Override
    public Integer invoke(TextLine line) {
        float top = line.top;
        if (top > y) {
            return 1;
        }
        if (top + pageView.getTextLineHeight() < y) {
            return -1;
        }
        return 0;
    }
}
