/*
 * Supplies the tab strip of a pager for one of two screens, chosen by type. Type 0 reads tab
 * titles from the DiscoverFragment's channel list, and any other value reads them from the
 * HomeRankingFragment's ranking tabs. The indicator framework calls getCount for the number of
 * tabs, createTitleView for each index below it and createIndicator for the underline, so the
 * count and the titles must read the same list. host is cast to the fragment that matches type, so
 * pairing a type with the other fragment class throws ClassCastException on first use.
 */
package com.velnolor.app.ui.discover;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.velnolor.app.BaseBindingFragment;
import com.velnolor.app.R;
import com.velnolor.app.ui.bookdetail.MultiActionClickListener;
import com.velnolor.app.ui.ranking.HomeRankingFragment;
import com.velnolor.app.widgets.TextSizeTransitionPageTitleView;
import com.elritix.domain.model.RankingTab;

import app.util.ModelMappersKt;
import app.book.db.ScreenUtils;
import app.model.DiscoverChannel;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import ui.indicator.CommonNavigatorAdapter;
import ui.indicator.ContentLayout;

public final class DiscoverIndicatorAdapter extends CommonNavigatorAdapter {
    /**
     * 0 means Discover and anything else means ranking; it decides the cast of host and every
     * styling choice below.
     */
    public final int type;
    public final BaseBindingFragment host;

    public DiscoverIndicatorAdapter(BaseBindingFragment baseBindingFragment, int i) {
        this.type = i;
        this.host = baseBindingFragment;
    }

    @Override
    public final int getCount() {
        int i = this.type;
        BaseBindingFragment baseBindingFragment = this.host;
        switch (i) {
            case 0:
                DiscoverFragment discoverFragment = (DiscoverFragment) baseBindingFragment;
                // featureAdapter must be set on the fragment before the strip is laid out; a null
                // value throws an uninitialised-property error instead of returning 0.
                DiscoverPagerAdapter discoverPagerAdapter = discoverFragment.featureAdapter;
                if (discoverPagerAdapter != null) {
                    return discoverPagerAdapter.channels.size();
                }
                ModelMappersKt.throwUninitializedProperty("featureAdapter");
                throw null;
            default:
                HomeRankingFragment homeRankingFragment = (HomeRankingFragment) baseBindingFragment;
                int initialPosition = HomeRankingFragment.INITIAL_POSITION;
                // Resolved through the fragment's delegate on each call, so the count follows the
                // items that adapter holds at that moment.
                return ((com.velnolor.app.ui.ranking.DiscoverPagerAdapter) homeRankingFragment.featureAdapterDelegate.getValue()).getItems().size();
        }
    }

    @Override
    public final LinePagerIndicator createIndicator(Context context) {
        switch (this.type) {
            case 0:
                ModelMappersKt.requireParameterNotNull(context, "context");
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Both indicators share this mode, the 4dp height, the 2dp corner radius and the
                // interpolators; only the line width differs, 24dp here against 18dp for ranking.
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineHeight(ScreenUtils.dpToPx(4.0f));
                linePagerIndicator.setLineWidth(ScreenUtils.dpToPx(24.0f));
                linePagerIndicator.setRoundRadius(ScreenUtils.dpToPx(2.0f));
                // The start edge accelerates and the end edge decelerates with factor 4, so the
                // two ends of the line move at different rates during a swipe.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(4.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                return linePagerIndicator;
            default:
                ModelMappersKt.requireParameterNotNull(context, "context");
                LinePagerIndicator rankingIndicator = new LinePagerIndicator(context);
                rankingIndicator.setMode(2);
                rankingIndicator.setLineHeight(ScreenUtils.dpToPx(4.0f));
                rankingIndicator.setLineWidth(ScreenUtils.dpToPx(18.0f));
                rankingIndicator.setRoundRadius(ScreenUtils.dpToPx(2.0f));
                rankingIndicator.setStartInterpolator(new AccelerateInterpolator());
                rankingIndicator.setEndInterpolator(new DecelerateInterpolator(4.0f));
                rankingIndicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                return rankingIndicator;
        }
    }

    @Override
    public final ContentLayout createTitleView(Context context, int i) {
        switch (this.type) {
            case 0:
                ModelMappersKt.requireParameterNotNull(context, "context");
                TextSizeTransitionPageTitleView textSizeTransitionPageTitleView = new TextSizeTransitionPageTitleView(context);
                DiscoverFragment discoverFragment = (DiscoverFragment) this.host;
                DiscoverPagerAdapter discoverPagerAdapter = discoverFragment.featureAdapter;
                if (discoverPagerAdapter != null) {
                    // i comes from the indicator and stays below getCount, which reads this same
                    // channel list; an index past its end would throw.
                    textSizeTransitionPageTitleView.setText(((DiscoverChannel) discoverPagerAdapter.channels.get(i)).name);
                    textSizeTransitionPageTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                    textSizeTransitionPageTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorAccent));
                    textSizeTransitionPageTitleView.setNormalTextSize(16.0f);
                    // The title grows from 16sp to 18sp when selected; setTextSize starts it at
                    // the unselected size, so the first frame matches the normal state.
                    textSizeTransitionPageTitleView.setSelectedTextSize(18.0f);
                    textSizeTransitionPageTitleView.setTextSize(16.0f);
                    // Padding is asymmetric, 20dp before the text and 6dp after it, converted from
                    // dp and truncated to whole pixels.
                    textSizeTransitionPageTitleView.setPadding((int) ScreenUtils.dpToPx(20), 0, (int) ScreenUtils.dpToPx(6), 0);
                    textSizeTransitionPageTitleView.setStressIfSelected(true);
                    // The click listener gets the tab index, code 2 and the Discover fragment; the
                    // ranking branch passes code 3 and its own fragment.
                    textSizeTransitionPageTitleView.setOnClickListener(new MultiActionClickListener(i, 2, discoverFragment));
                    // Only the first tab gets a fixed view id, and both branches use the same id.
                    if (i == 0) {
                        textSizeTransitionPageTitleView.setId(R.id.featured_title_ranking);
                    }
                    return textSizeTransitionPageTitleView;
                }
                ModelMappersKt.throwUninitializedProperty("featureAdapter");
                throw null;
            default:
                ModelMappersKt.requireParameterNotNull(context, "context");
                TextSizeTransitionPageTitleView rankingTitleView = new TextSizeTransitionPageTitleView(context);
                HomeRankingFragment homeRankingFragment = (HomeRankingFragment) this.host;
                int initialPosition = HomeRankingFragment.INITIAL_POSITION;
                rankingTitleView.setText(((RankingTab) ((com.velnolor.app.ui.ranking.DiscoverPagerAdapter) homeRankingFragment.featureAdapterDelegate.getValue()).getItems().get(i)).getRankGroupTitle());
                // Ranking titles use a fixed colour string for the unselected state rather than a
                // resource, and the smaller 14sp to 16sp size range.
                rankingTitleView.setNormalColor(Color.parseColor("#9922162E"));
                rankingTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorAccent));
                rankingTitleView.setNormalTextSize(14.0f);
                rankingTitleView.setSelectedTextSize(16.0f);
                rankingTitleView.setTextSize(14.0f);
                rankingTitleView.setStressIfSelected(true);
                // Symmetric 12dp padding on both sides, unlike the Discover tabs.
                rankingTitleView.setPadding((int) ScreenUtils.dpToPx(12), 0, (int) ScreenUtils.dpToPx(12), 0);
                rankingTitleView.setOnClickListener(new MultiActionClickListener(i, 3, homeRankingFragment));
                if (i == 0) {
                    rankingTitleView.setId(R.id.featured_title_ranking);
                }
                return rankingTitleView;
        }
    }
}
