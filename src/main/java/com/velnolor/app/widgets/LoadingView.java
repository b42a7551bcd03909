/*
 * Both constructors end in the two-argument one, which turns on indeterminate mode after
 * ProgressBar has applied the XML attributes, overriding any indeterminate setting there.
 */
package com.velnolor.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The reader's busy indicator: an indeterminate spinner. */
public class LoadingView extends ProgressBar {
    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
