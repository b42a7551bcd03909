/*
 * A ScrollView whose measured height is capped by a maxHeight dimension read from its XML
 * attributes.
 */
package app.framework.common.ui.reader_group.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import res.Styleable;

import app.util.ModelMappersKt;

public final class MaxScrollView extends ScrollView {
    
    public final int maxHeight;
    
    public MaxScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ModelMappersKt.requireParameterNotNull(context, "context");
        
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleable.MaxScrollView);
        ModelMappersKt.requireNotNullNamed(typedArray, "obtainStyledAttributes(...)");
        
        // the field is still unset here, so its default value 0 is the fallback
        this.maxHeight = typedArray.getLayoutDimension(0, 0);
        // The typed array is released right after its single read.
        typedArray.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive maxHeight replaces the parent's height spec with an at-most limit, so content
        // taller than 300px with maxHeight 300 is measured at 300 and the rest scrolls. Zero, or
        // the negative match_parent and wrap_content codes, keep the parent's spec.
        int maxHeight = this.maxHeight;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST
        super.onMeasure(widthMeasureSpec, maxHeight > 0 ? View.MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE) : heightMeasureSpec);
    }
}
