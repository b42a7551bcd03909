/*
 * Supplies the tab strip for a ViewPager of reader settings: one title per entry of the
 * ReaderSettingView's tabTitles, plus a single line indicator. The indicator line and selected
 * titles use colorAccent, and unselected titles use color_A3A1A6. Each title's click listener is
 * built with that title's tab index and the pager.
 */
package com.velnolor.app.ui.reader;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.velnolor.app.R;
import com.velnolor.app.ui.bookdetail.MultiActionClickListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import ui.indicator.CommonNavigatorAdapter;
import ui.indicator.ContentLayout;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import app.book.db.ScreenUtils;

public final class TitleNavigatorAdapter extends CommonNavigatorAdapter {
    public final ViewPager pager;
    public final ReaderSettingView settingView;

    public TitleNavigatorAdapter(ReaderSettingView readerSettingView, ViewPager viewPager) {
        this.settingView = readerSettingView;
        this.pager = viewPager;
    }

    @Override
    public final int getCount() {
        return this.settingView.tabTitles.length;
    }

    @Override
    public final LinePagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineHeight(ScreenUtils.dpToPx(2.0f));
        indicator.setLineWidth(ScreenUtils.dpToPx(24.0f));
        indicator.setRoundRadius(ScreenUtils.dpToPx(2.0f));
        // The start side uses AccelerateInterpolator and the end side DecelerateInterpolator with
        // factor 2, so the line's two ends move at different rates as it slides.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
        return indicator;
    }

    @Override
    public final ContentLayout createTitleView(Context context, int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        // index is used directly to index tabTitles, so it must be below getCount.
        titleView.setText(this.settingView.tabTitles[index]);
        titleView.setTextSize(18.0f);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_A3A1A6));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorAccent));
        titleView.setOnClickListener(new MultiActionClickListener(index, 4, this.pager));
        return titleView;
    }
}
