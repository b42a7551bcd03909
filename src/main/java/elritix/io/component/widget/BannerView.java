/*
 * Shows a looping carousel of banner items in a RecyclerView, with an indicator row and a bottom
 * mask drawn over it, and can advance it automatically. setData fills the adapter and jumps to a
 * first-item position near the middle of a very large range, and getCurrentIndex maps positions
 * back to items by remainder. autoPlayState tracks auto-play: startAutoPlay posts autoPlayRunnable
 * on the handler, while detaching, hiding or new data remove pending callbacks.
 * BannerScrollListener and BannerLayoutManager both receive this view. The view's height follows
 * its width through ratio.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager.widget.ViewPager;

import ui.banner.BannerAdapter;
import ui.banner.BannerClickListener;
import banner.BannerItem;
import ui.banner.OnIndicatorPositionChangedListener;

import app.book.db.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import layout.BannerLayoutManager;

import res.DrawableResources;
import res.StyleableResources;

import tasks.AutoPlayRunnable;

public class BannerView extends FrameLayout {
    public final NoConflictRecyclerView recyclerView;
    public final BannerAdapter adapter;
    public final LinearLayout indicatorLayout;
    public final GradientDrawable normalIndicator;
    public final GradientDrawable selectedIndicator;
    public final Handler handler = new Handler();
    public final AutoPlayRunnable autoPlayRunnable = new AutoPlayRunnable(this, 6);
    /**
     * Width divided by height, so 2.0 makes the banner half as tall as it is wide.
     */
    public float ratio = 1.0f;
    /**
     * Auto-play delay in milliseconds, replaced on each startAutoPlay call.
     */
    public long interval = 3000L;
    /**
     * 0 before auto-play first starts, 1 while playing, 2 after detaching or hiding paused it.
     */
    public int autoPlayState;
    /**
     * Adapter position within the large virtual range, not an item index.
     */
    public int currentPosition;
    public OnIndicatorPositionChangedListener indicatorPositionListener;

    /** The drawables a banner shows while its image loads and when it fails (0: the grey color). */
    public static final class Config {
        public int loadingResId;
        public int errorResId;
    }

    public final Config config = new Config();

    /** Told the position and item of a tapped home banner (the adapter calls it with the item). */
    public kotlin.jvm.functions.Function2<Integer, com.velnolor.app.ui.home.epoxy_models.BannerItemModel, kotlin.Unit> itemClickListener;

    public BannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        final int defaultIndicatorContainerHeight = (int) ScreenUtils.dpToPx(8);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableResources.BannerView);
        int indicatorSize = ta.getDimensionPixelSize(StyleableResources.BannerView_elritix_indicator_size, defaultIndicatorContainerHeight);
        int indicatorMargin = ta.getDimensionPixelSize(StyleableResources.BannerView_elritix_indicator_bottom_margin, (int) ScreenUtils.dpToPx(16));
        int colorDefault = ta.getColor(StyleableResources.BannerView_elritix_indicator_color_default, 2080374783);
        int colorSelected = ta.getColor(StyleableResources.BannerView_elritix_indicator_color_selected, 0xffffffff);
        // When true, indicators are thin bars instead of round dots.
        boolean indicator = ta.getBoolean(StyleableResources.BannerView_elritix_indicator_newshap, false);
        ratio = ta.getFloat(StyleableResources.BannerView_elritix_ratio, 1.0f);
        ta.recycle();
        adapter = new BannerAdapter();
        this.adapter.placeholderColor = -1;
        this.adapter.errorColor = -1;
        this.adapter.items = new ArrayList<>();
        this.adapter.setHasStableIds(true);
        this.recyclerView = new NoConflictRecyclerView(context);
        View mask = new View(context);
        mask.setBackgroundResource(DrawableResources.bg_banner_mask);
        this.indicatorLayout = new LinearLayout(context);
        addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout.LayoutParams maskLayoutParams = new FrameLayout.LayoutParams(-1, -2);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The integer division runs first, so a 1080 px wide screen gives 62 * 3 = 186 px. The
        // mask follows the screen width, not this view's width.
        maskLayoutParams.height = 62 * (dm.widthPixels / 335);
        maskLayoutParams.gravity = Gravity.BOTTOM;
        addView(mask, maskLayoutParams);
        getContext();
        this.recyclerView.setLayoutManager(new BannerLayoutManager(this, 2));
        // Snapping makes each swipe stop on one banner.
        new PagerSnapHelper().attachToRecyclerView(this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setFocusable(false);
        this.recyclerView.setFocusableInTouchMode(false);
        this.recyclerView.addOnScrollListener(new BannerScrollListener(this));
        // The indicator row is padded on every side by the indicator size.
        this.indicatorLayout.setPadding(indicatorSize, indicatorSize, indicatorSize, indicatorSize);
        this.indicatorLayout.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams indicatorContainerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        indicatorContainerParams.bottomMargin = indicatorMargin;
        addView(this.indicatorLayout, indicatorContainerParams);
        this.normalIndicator = new GradientDrawable();
        this.selectedIndicator = new GradientDrawable();
        // Bars are indicatorSize wide and 2 dp high. Otherwise both drawables are squares with a
        // corner radius equal to their size, which draws them round.
        if (indicator) {
            this.normalIndicator.setSize(indicatorSize, (int) ScreenUtils.dpToPx(2));
            this.normalIndicator.setColor(colorDefault);
            this.normalIndicator.setCornerRadius(indicatorSize);
            this.selectedIndicator.setSize(indicatorSize, (int) ScreenUtils.dpToPx(2));
            this.selectedIndicator.setColor(colorSelected);
            this.selectedIndicator.setCornerRadius(indicatorSize);
        } else {
            this.normalIndicator.setSize(indicatorSize, indicatorSize);
            this.normalIndicator.setColor(colorDefault);
            this.normalIndicator.setCornerRadius(indicatorSize);
            this.selectedIndicator.setSize(indicatorSize, indicatorSize);
            this.selectedIndicator.setColor(colorSelected);
            this.selectedIndicator.setCornerRadius(indicatorSize);
        }
    }

    public final void startAutoPlay(long interval) {
        this.interval = interval;
        // Posting only when not already playing keeps repeated attach and visibility calls from
        // stacking runnables, while the interval is still updated.
        if (autoPlayState != 1) {
            autoPlayState = 1;
            handler.postDelayed(autoPlayRunnable, interval);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        // The nearest ViewPager ancestor is told not to intercept, so horizontal drags reach the
        // banner instead of paging the outer pager.
        while (parent != null) {
            if ((parent instanceof ViewPager)) {
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            }
            parent = parent.getParent();
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getCurrentIndex() {
        // Needs at least one item, since the position is reduced by the item count.
        return this.currentPosition % this.adapter.items.size();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay(interval);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing every callback cancels the pending auto-play step. State 2 lets a later attach
        // or visibility change resume it.
        if (autoPlayState == 1) {
            autoPlayState = 2;
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The height ignores the parent's height spec. Width 1080 with ratio 2.0 gives 540, and
        // the children are measured against that height.
        int height = (int) (width / ratio);
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming visible resumes auto-play; any other visibility pauses it, but only if it is
        // playing.
        if (visibility == VISIBLE) {
            startAutoPlay(interval);
        } else if (autoPlayState == 1) {
            autoPlayState = 2;
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setData(List<? extends BannerItem> data) {
        // An empty list is ignored, so the current items and indicators stay as they are.
        if (data.isEmpty()) {
            return;
        }
        // Pending auto-play steps are dropped so none of them runs against the old items.
        handler.removeCallbacksAndMessages(null);
        adapter.items.clear();
        int realSize = data.size();
        if (indicatorLayout.getChildCount() > 0) {
            indicatorLayout.removeAllViews();
        }
        // A single item gets no indicator row.
        if (realSize > 1) {
            int defaultIndicatorContainerHeight = (int) ScreenUtils.dpToPx(8);
            indicatorLayout.removeAllViews();
            int indicatorPosition = 0;
            for (int i = 0; i < realSize; i++) {
                ImageView indicatorItem = new ImageView(getContext());
                // The first indicator starts selected, matching the first item at the start
                // position.
                indicatorItem.setImageDrawable(i == indicatorPosition ? this.selectedIndicator : this.normalIndicator);
                indicatorItem.setPadding(
                        defaultIndicatorContainerHeight / 3, 0, defaultIndicatorContainerHeight / 3, 0);
                indicatorLayout.addView(indicatorItem, new LinearLayout.LayoutParams(-2, -2));
            }
        }
        adapter.items.addAll(data);
        adapter.notifyDataSetChanged();
        // Start in the middle of a very large range, aligned to the first item, so scrolling works in both directions.
        int centerPosition = 1073741823 - 1073741823 % data.size();
        // With 5 items the remainder is 3, so the start is 1073741820, which maps to index 0.
        currentPosition = centerPosition;
        recyclerView.scrollToPosition(centerPosition);
        // Auto-play is re-posted only if it was running, since the removal above cancelled its
        // earlier post.
        if (autoPlayState == 1) {
            handler.postDelayed(autoPlayRunnable, interval);
        }
    }

    public void setOnIndicatorPositionChangedListener(OnIndicatorPositionChangedListener listener) {
        this.indicatorPositionListener = listener;
    }

    public void setOnItemClickListener(BannerClickListener listener) {
        // This listener goes to the adapter, unlike the function overload, whose listener is only
        // stored in itemClickListener.
        this.adapter.clickListener = listener;
    }

    public void setOnItemClickListener(kotlin.jvm.functions.Function2<Integer, com.velnolor.app.ui.home.epoxy_models.BannerItemModel, kotlin.Unit> listener) {
        this.itemClickListener = listener;
    }
}
