/*
 * Shows the fixed array of page views held by a ReaderSettingView in a ViewPager. The page count
 * is that array's length. Each page view is added to the container at its own position and
 * returned as its own key, so a view matches a key only when the two are equal.
 */
package com.velnolor.app.ui.reader;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

import app.util.ModelMappersKt;

public final class ReaderPagerAdapter extends PagerAdapter {
    public final ReaderSettingView settingView;

    public ReaderPagerAdapter(ReaderSettingView readerSettingView) {
        this.settingView = readerSettingView;
    }

    @Override
    public final int getCount() {
        return this.settingView.pages.length;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        ModelMappersKt.requireParameterNotNull(viewGroup, "container");
        ReaderSettingView readerSettingView = this.settingView;
        viewGroup.addView(readerSettingView.pages[position], position);
        return readerSettingView.pages[position];
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        ModelMappersKt.requireParameterNotNull(view, "view");
        ModelMappersKt.requireParameterNotNull(obj, "obj");
        return ModelMappersKt.equalsNullSafe(view, obj);
    }
}
