/*
 * Page view for the book reader that draws page turns from two view-sized bitmaps through a
 * swappable renderer. One int, stateFlags, holds two bit groups: mask 1792 selects among 256, 512
 * and 1024, and mask 112 among 16, 32 and 64. onDraw reads both groups to choose which bitmap goes
 * first and whether a second one is drawn. Touches go to a gesture helper wired to
 * BookGestureHandler, which edits the same flags. computeScroll moves scrollX and scrollY from an
 * OverScroller while the 1792 group is 256. The bitmaps come from onSizeChanged, and onMeasure
 * sets the centre touch rectangle.
 */
package group.deny.app.reader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import ralnetro.BitmapPairRenderer;
import ralnetro.MatrixBitmapRenderer;
import ralnetro.ShadowBitmapRenderer;

import bookmark.BookmarkDrawable;

import collection.ChapterCache;

import com.velnolor.app.R;

import app.book.db.ScreenUtils;

import graphics.TintedDrawable;

import group.deny.reader.config.ReaderConfig;

import layout.PageLayout;

import app.model.Book;

import app.update.MiscUtils;

import resources.DrawableLoader;
import resources.TypedValueCache;

public class BookPageView2 extends View implements ReaderConfig {
    public static final int INITIAL_STATE;
    /**
     * Last level given to setBattery; onConfigChanged passes it back through setBattery after
     * clearing the cache.
     */
    public float battery;
    /**
     * Emptied whenever a redraw or battery reset goes through onConfigChanged.
     */
    public final ChapterCache bitmapCache = new ChapterCache(5);
    /**
     * Allocated in onSizeChanged, so it and nextBitmap are null until the view first gets a
     * non-zero size.
     */
    public Bitmap currentBitmap;
    public int measuredWidth;
    public MiscUtils renderer;
    /**
     * Both counters are zeroed on every touch down; in the 256 and 64 state onDraw turns forward
     * only when the one for the current renderer is positive.
     */
    public int leftPages;
    public int rightPages;
    public boolean showAd = true;
    /**
     * Changed only through updateStateBits. It starts at 0, and the constructor sets 512 and 64,
     * giving 576.
     */
    public int stateFlags = 0;
    public final TouchGestureHelper gestureDetector;
    public Bitmap nextBitmap;
    public CoverItem coverItem;
    public final BookmarkDrawable bookmarkDrawable;
    public final OverScroller scroller;
    /**
     * Passed to every drawBitmapLayer call; copied from the scroller while the 1792 group is 256
     * and reset to 0 when it stops.
     */
    public float scrollX;
    public float scrollY;
    public final Rect touchArea;

    static {
        int i = 0;
        INITIAL_STATE = i;
    }

    public BookPageView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.gestureDetector = new TouchGestureHelper(getContext(), new BookGestureHandler(this));
        // A DecelerateInterpolator factor of 1.25 makes the ease-out of scroller moves stronger
        // than the default factor of 1.0.
        this.scroller = new OverScroller(getContext(), new DecelerateInterpolator(1.25F));
        ViewConfiguration viewConfiguration = ViewConfiguration.get(this.getContext());
        viewConfiguration.getScaledMinimumFlingVelocity();
        // The view starts at rest with 512 in the 1792 group and 64 in the 112 group, so the first
        // frame shows the current page alone.
        this.updateStateBits(512, 1792);
        this.updateStateBits(64, 112);
        this.touchArea = new Rect();
        this.gestureDetector.detector.isLongpressEnabled = true;
        this.renderer = new ShadowBitmapRenderer();  // 默认使用ShadowBitmapRenderer
        Resources resources = this.getResources();
        ThreadLocal tempValue = TypedValueCache.tempValue;
        Drawable drawable = DrawableLoader.getDrawable(resources, R.drawable.ic_reader_comment_bg, null);
        new TintedDrawable(drawable, -1);
        Drawable drawable2 = DrawableLoader.getDrawable(this.getResources(), R.drawable.ic_reader_comment_bg_night, null);
        int color = Color.parseColor("#FF94938F");
        new TintedDrawable(drawable2, color);
        Drawable bookmarkIcon = DrawableLoader.getDrawable(this.getResources(), R.drawable.ic_icon_bookmark, null);  // resource for bookmark
        bookmarkDrawable = new BookmarkDrawable(bookmarkIcon);
    }

    /**
     * Replaces only the bits under mask with those of value and keeps every other bit; bits of
     * value outside the mask are ignored. Example: with stateFlags 272 (256 plus 16),
     * updateStateBits(512, 1792) keeps 16 and gives 528.
     */
    public final void updateStateBits(int value, int mask) {
        this.stateFlags = value & mask | this.stateFlags & ~mask;
    }

    @Override
    public final void computeScroll() {
        // Offsets move only in the 256 state; in any other state they stay where they were last
        // set.
        if ((this.stateFlags & 1792) == 256) {
            // While the scroller is still moving, each frame copies its position and invalidates,
            // which brings another draw and another computeScroll pass.
            if (this.scroller.computeScrollOffset()) {
                this.scrollX = (float) this.scroller.getCurrX();
                this.scrollY = (float) this.scroller.getCurrY();
                this.invalidate();
            } else {
                // Back to rest with zero offsets, so the next frame draws the current page alone,
                // whichever direction the scroll had.
                this.updateStateBits(512, 1792);
                this.updateStateBits(64, 112);
                this.scrollX = 0.0F;
                this.scrollY = 0.0F;
                this.invalidate();
            }
        }
    }

    @Override
    public final void onConfigChanged(boolean repaginate, boolean redraw, boolean resetBattery) {
        if (repaginate) {
            throw null;
        }

        // A redraw or battery reset clears the bitmap cache, then sends the stored battery value
        // back through setBattery.
        if (redraw || resetBattery) {
            this.bitmapCache.evictAll();
            this.setBattery(this.battery);
        }

        // postInvalidate may be called from any thread, so callers need not be on the UI thread to
        // schedule the redraw.
        this.postInvalidate();
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu) {
        super.onCreateContextMenu(menu);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        System.gc();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int flags = this.stateFlags;
        // Only the 1792 group picks the branch, and the 112 group then sets the order. With 16 the
        // current page is passed first, with 32 the next page first. The 1024 state with 64, and
        // any value outside 256, 512 and 1024, draws nothing.
        int animation = flags & 1792;
        boolean forward;

        if (animation == 1024) {
            flags = this.stateFlags;
            if ((flags & 112) == 16) {
                this.renderer.drawBitmapLayer(canvas, this.currentBitmap, this.nextBitmap, this.scrollX, this.scrollY, true);
            } else {
                flags = this.stateFlags;
                if ((flags & 112) == 32) {
                    this.renderer.drawBitmapLayer(canvas, this.nextBitmap, this.currentBitmap, this.scrollX, this.scrollY, true);
                }
            }
        }

        // At rest no second bitmap is passed, and the last argument is false, unlike every turn
        // branch.
        if (animation == 512) {
            this.renderer.drawBitmapLayer(canvas, this.currentBitmap, (Bitmap)null, this.scrollX, this.scrollY, false);
        }

        if (animation == 256) {
            flags = this.stateFlags;
            if ((flags & 112) == 16) {
                this.renderer.drawBitmapLayer(canvas, this.currentBitmap, this.nextBitmap, this.scrollX, this.scrollY, true);
            }
        }

        if (animation == 256) {
            flags = this.stateFlags;
            if ((flags & 112) == 32) {
                this.renderer.drawBitmapLayer(canvas, this.nextBitmap, this.currentBitmap, this.scrollX, this.scrollY, true);
            }
        }

        // For the 64 subgroup the renderer type picks the counter: MatrixBitmapRenderer looks at
        // rightPages and every other renderer at leftPages. With both at 0, as onDown leaves them,
        // forward is false and the next page is passed first.
        if (animation == 256) {
            flags = this.stateFlags;
            if ((flags & 112) == 64) {
                MiscUtils currentRenderer = this.renderer;
                if (currentRenderer instanceof MatrixBitmapRenderer) {
                    if (this.rightPages > 0) {
                        forward = true;
                    } else {
                        forward = false;
                    }
                } else {
                    if (this.leftPages > 0) {
                        forward = true;
                    } else {
                        forward = false;
                    }
                }

                if (forward) {
                    currentRenderer.drawBitmapLayer(canvas, this.currentBitmap, this.nextBitmap, this.scrollX, this.scrollY, true);
                } else {
                    currentRenderer.drawBitmapLayer(canvas, this.nextBitmap, this.currentBitmap, this.scrollX, this.scrollY, true);
                }
            }
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.measuredWidth = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        // The touch area is the middle half in each direction: for 1080 by 1920 it runs from left
        // 270, top 480 to right 810, bottom 1440.
        this.touchArea.set(this.measuredWidth / 4, height / 4, this.measuredWidth * 3 / 4, height * 3 / 4);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Bitmap.createBitmap throws for a zero width or height, so a size change to an empty view
        // keeps the previous bitmaps.
        if (width > 0 && height > 0) {
            // RGB_565 takes 2 bytes per pixel and has no alpha, so a 1080 by 1920 page uses
            // 4,147,200 bytes, about 4 MB, and two are held.
            Bitmap.Config config = Bitmap.Config.RGB_565;
            this.currentBitmap = Bitmap.createBitmap(width, height, config);
            this.nextBitmap = Bitmap.createBitmap(width, height, config);
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every touch event goes to the gesture helper, and its result becomes this view's answer.
        return this.gestureDetector.onTouchEvent(event);
    }

    /**
     * Styles 0 and any unknown value give ShadowBitmapRenderer; 1 and 3 give BitmapPairRenderer
     * with arguments 1 and 0; 2 gives MatrixBitmapRenderer with a fresh identity Matrix. The
     * choice also changes which counter onDraw reads in the 256 and 64 state. No redraw is asked
     * for here, so the new renderer appears on the next invalidate.
     */
    public void setAnimatorRender(int style) {
        switch(style) {
            case 0:
                this.renderer = new ShadowBitmapRenderer();
                return;
            case 1:
                this.renderer = new BitmapPairRenderer(1);
                return;
            case 2:
                MatrixBitmapRenderer matrixRenderer = new MatrixBitmapRenderer();
                matrixRenderer.matrix = new Matrix();
                this.renderer = matrixRenderer;
                return;
            case 3:
                this.renderer = new BitmapPairRenderer(0);
                return;
            default:
                this.renderer = new ShadowBitmapRenderer();
        }
    }

    public Chapter getCurrentChapter() {
        return null;
    }

    public long getCurrentPosition() {
        return 0L;
    }

    public Chapter getNextChapter() {
        return null;
    }

    public Chapter getPreviousChapter() {
        return null;
    }

    public boolean getStateLackBalance() {
        return false;
    }

    public void setBattery(float percent) {
        this.battery = percent;
    }

    public void setCallback(InfringementReportClickListener callback) {
    }

    public void setCoverBitmap(Bitmap bitmap) {
    }

    /**
     * The cover is built at once, while ViewActionRunnable is posted with zero delay, so it runs
     * on the UI thread after the current message is done.
     */
    public void setCoverItem(Book book) {
        this.coverItem = new CoverItem(book, this.getContext());
        this.postDelayed(new com.welvano.app.view.ViewActionRunnable(this, 1), 0L);
    }

    public void setOnChapterEndDrawableClickListener(DatabaseHolder listener) {
    }

    public void setOnMenuAreaClick(DownloadTaskRunnable onMenuAreaClick) {
    }

    public void setOnUnlockChapterClickListener(ChapterRefreshRunnable listener) {
    }

    public void setReaderEventListener(DiscoverPagerAdapter eventListener) {
    }

    /**
     * Only a real change clears the cache and schedules a redraw; setting the same value again
     * does nothing.
     */
    public void setShowAd(boolean canShowAd) {
        if (this.showAd != canShowAd) {
            this.showAd = canShowAd;
            this.onConfigChanged(false, true, false);
        }

    }

    /**
     * Places the bookmark icon, 21 by 26 dp, against the end margin and 4 dp above the combined
     * top margins. Its left edge is layout.width minus the end margin minus the icon width, and
     * the float top is truncated to int.
     */
    public void setupBookmarkDrawable(PageLayout layout) {
        int width = (int)ScreenUtils.dpToPx(21.0F);
        int height = (int)ScreenUtils.dpToPx(26.0F);
        float margin = ScreenUtils.dpToPx(4.0F);
        int right = (int)(layout.width - layout.options.getMarginEndPx() - width);
        int top = (int)((float)layout.options.getMarginTopPx() + layout.options.getMarginTopExtraPx() - margin);
        this.bookmarkDrawable.setBounds(right, top, right + width, top + height);
    }
}
