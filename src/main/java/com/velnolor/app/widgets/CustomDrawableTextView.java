/*
 * Text view whose compound drawables come from XML attributes and are all drawn at one shared
 * width and height, which also come from attributes. The constructor loops over the attributes
 * actually present and maps each styleable index to a drawable side or a size. It then sizes every
 * drawable that was set and applies them to the view. setDrawableLeft sizes a replacement left
 * drawable the same way.
 */
package com.velnolor.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.velnolor.app.R;

import app.util.ModelMappersKt;

public final class CustomDrawableTextView extends AppCompatTextView {
    /**
     * Both sizes stay 0 when their attribute is absent, which gives every drawable zero-size
     * bounds.
     */
    public int drawableHeight;
    public int drawableWidth;
    public Drawable leftDrawable;
    public Drawable rightDrawable;
    public Drawable topDrawable;
    public Drawable bottomDrawable;

    public CustomDrawableTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        ModelMappersKt.requireParameterNotNull(context, "context");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CustomDrawableTextView);
        ModelMappersKt.requireNotNullNamed(obtainStyledAttributes, "obtainStyledAttributes(...)");
        int indexCount = obtainStyledAttributes.getIndexCount();
        // getIndexCount and getIndex walk only the attributes that are set, so any absent
        // attribute leaves its field at the default.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            // Index 0 is the bottom drawable, 1 the height, 2 the left drawable, 3 the right, 4
            // the top and 5 the width; any other index is ignored.
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index != 4) {
                                if (index == 5) {
                                    this.drawableWidth = obtainStyledAttributes.getDimensionPixelSize(index, 0);
                                }
                            } else {
                                this.topDrawable = obtainStyledAttributes.getDrawable(index);
                            }
                        } else {
                            this.rightDrawable = obtainStyledAttributes.getDrawable(index);
                        }
                    } else {
                        this.leftDrawable = obtainStyledAttributes.getDrawable(index);
                    }
                } else {
                    this.drawableHeight = obtainStyledAttributes.getDimensionPixelSize(index, 0);
                }
            } else {
                this.bottomDrawable = obtainStyledAttributes.getDrawable(index);
            }
        }
        // Every value has been read by this point; the TypedArray must not be used after
        // recycling.
        obtainStyledAttributes.recycle();
        // Bounds are set only after the loop because the size attributes can come after the
        // drawables in index order, e.g. width is index 5, read after every drawable.
        Drawable left = this.leftDrawable;
        if (left != null) {
            left.setBounds(0, 0, this.drawableWidth, this.drawableHeight);
        }
        Drawable right = this.rightDrawable;
        if (right != null) {
            right.setBounds(0, 0, this.drawableWidth, this.drawableHeight);
        }
        Drawable top = this.topDrawable;
        if (top != null) {
            top.setBounds(0, 0, this.drawableWidth, this.drawableHeight);
        }
        Drawable bottom = this.bottomDrawable;
        if (bottom != null) {
            bottom.setBounds(0, 0, this.drawableWidth, this.drawableHeight);
        }
        // setCompoundDrawables uses the bounds set above rather than intrinsic sizes; sides with
        // no drawable are null and show nothing.
        setCompoundDrawables(this.leftDrawable, this.topDrawable, this.rightDrawable, this.bottomDrawable);
    }

    public final void setDrawableLeft(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, this.drawableWidth, this.drawableHeight);
        }
        // Passing null for the other three sides clears the top, right and bottom drawables as
        // well as replacing the left one.
        setCompoundDrawables(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
    }
}
