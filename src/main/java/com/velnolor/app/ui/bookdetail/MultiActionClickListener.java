/*
 * One click listener is shared by several screens. kind picks how target is cast and what value is
 * used for. Kind 0 starts the report flow on the book detail fragment through performAction. Kind
 * 1 delegates to CommentFragment.showCommentReportDialog. Kinds 2 and 3 move the discover or
 * ranking pager to page value, and any other kind sets a plain ViewPager to that page.
 */
package com.velnolor.app.ui.bookdetail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velnolor.app.BaseBindingFragment;
import com.velnolor.app.ui.comment.CommentFragment;
import com.velnolor.app.ui.discover.DiscoverFragment;
import com.velnolor.app.ui.ranking.HomeRankingFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.databinding.FragmentDiscoverBinding;
import databinding.HomeRankingBinding;
import group.deny.highlight.HighlightManager;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public final int value;

    /**
     * target must have the type that kind expects, or the cast in onClick throws
     * ClassCastException.
     */
    public MultiActionClickListener(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        boolean smooth = false;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                BookDetailFragment detailFragment = (BookDetailFragment) target;
                int clinit = BookDetailFragment.$r8$clinit;
                // The report action, built with value, is handed to performAction rather than run
                // directly.
                BaseBindingFragment.performAction(detailFragment, 665, null, new CommentReportDialogAction(detailFragment, value), 2);
                HighlightManager highlightManager = detailFragment.highlightHelper;
                if (highlightManager != null) {
                    highlightManager.init();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                // No trackViewOnClick call is made here. The view is passed to the delegate.
                CommentFragment.showCommentReportDialog((CommentFragment) target, value, view);
                return;
            case 2:
                BaseBindingFragment discoverFragment = (DiscoverFragment) target;
                int defaultIndex = DiscoverFragment.DEFAULT_INDEX;
                int currentItem = ((FragmentDiscoverBinding) discoverFragment.binding).viewPager.getCurrentItem();
                FragmentDiscoverBinding fragmentDiscoverBinding = (FragmentDiscoverBinding) discoverFragment.binding;
                // Animate only when moving to a neighbouring page
                if (Math.abs(currentItem - value) == 1) {
                    smooth = true;
                }
                fragmentDiscoverBinding.viewPager.setCurrentItem(value, smooth);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                BaseBindingFragment rankingFragment = (HomeRankingFragment) target;
                int initialPosition = HomeRankingFragment.INITIAL_POSITION;
                int currentItem2 = ((HomeRankingBinding) rankingFragment.binding).rankingPager.getCurrentItem();
                HomeRankingBinding rankingBinding = (HomeRankingBinding) rankingFragment.binding;
                // The ranking pager uses the same neighbour rule as the discover pager.
                if (Math.abs(currentItem2 - value) == 1) {
                    smooth = true;
                }
                rankingBinding.rankingPager.setCurrentItem(value, smooth);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                ViewPager pager = (ViewPager) target;
                // The one-argument call leaves animation to ViewPager's own default instead of the
                // neighbour rule.
                pager.setCurrentItem(value);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
