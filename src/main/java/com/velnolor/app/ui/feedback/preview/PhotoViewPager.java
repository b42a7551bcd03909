/*
 * A ViewPager subclass whose two constructors only pass through, one for creation in code and one
 * for inflation with layout attributes.
 */
package com.velnolor.app.ui.feedback.preview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the image preview (PreviewActivity's mViewPreview). */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
