package com.velnolor.app.widgets;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title that also changes size with the selection: the selected size while selected, the
 * normal size otherwise, and bold while selected when stressIfSelected is set.
 */
public class TextSizeTransitionPageTitleView extends SimplePagerTitleView {
    private float normalTextSize;
    private float selectedTextSize;
    private boolean stressIfSelected;

    public TextSizeTransitionPageTitleView(Context context) {
        super(context);
    }

    public void setNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    public void setStressIfSelected(boolean stressIfSelected) {
        this.stressIfSelected = stressIfSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        float size = selected ? selectedTextSize : normalTextSize;
        if (size > 0f) {
            setTextSize(size);
        }
        setTypeface(Typeface.DEFAULT, stressIfSelected && selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
