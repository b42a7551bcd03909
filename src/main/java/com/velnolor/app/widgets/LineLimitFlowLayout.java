package com.velnolor.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import elritix.io.component.widget.FlowLayout;

/** A flow of tags cut to two rows: tags that would start a third row are left out. */
public class LineLimitFlowLayout extends FlowLayout {
    private static final int MAX_LINES = 2;

    public LineLimitFlowLayout(Context context) {
        this(context, null);
    }

    public LineLimitFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int maxRows() {
        return MAX_LINES;
    }
}
