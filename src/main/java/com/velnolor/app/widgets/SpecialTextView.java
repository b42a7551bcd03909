package com.velnolor.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view for rich text with clickable spans (its users set a LinkMovementMethod). */
public class SpecialTextView extends AppCompatTextView {
    public SpecialTextView(Context context) {
        this(context, null);
    }

    public SpecialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
