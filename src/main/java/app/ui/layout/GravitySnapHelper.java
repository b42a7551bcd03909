/*
 * Snaps a RecyclerView to the item nearest a chosen gravity (start, end, top, bottom or center)
 * after scrolls and flings, building on LinearSnapHelper. attachToRecyclerView stores the list and
 * sets isRtl. findSnapView picks the target through findViewForGravity,
 * calculateDistanceToFinalSnap turns it into x and y offsets, and SnapScroller from createScroller
 * animates those offsets. The OrientationHelper fields are created lazily by getHorizontalHelper
 * and getVerticalHelper, and calculateScrollDistance caps a fling only once one of them exists and
 * a cap is set. The constructor sets gravity to CENTER and leaves both fling caps unset.
 */
package app.ui.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

import app.util.ModelMappersKt;

import java.util.ArrayList;
import java.util.Locale;

public final class GravitySnapHelper extends LinearSnapHelper {
    /**
     * Compared directly against Android Gravity values: 17 CENTER, 48 TOP, 80 BOTTOM, 8388611
     * START and 8388613 END.
     */
    public final int gravity;

    /**
     * Milliseconds per inch for SnapScroller; calculateSpeedPerPixel divides it by the screen
     * density.
     */
    public final float scrollSpeed;

    /**
     * -1 means no pixel cap. It is used only when maxFlingSizeFraction is also -1.
     */
    public final int maxFlingDistance;

    /**
     * -1 means unset. Otherwise the fling cap is this fraction of the list's height, or of its
     * width when there is no vertical helper.
     */
    public final float maxFlingSizeFraction;

    public final RecyclerView.OnScrollListener scrollListener;

    /**
     * Null while detached. createScroller and calculateScrollDistance fall back when it is null.
     */
    public RecyclerView recyclerView;

    public OrientationHelper verticalHelper;

    /**
     * When false, findViewForGravity returns no snap target once the list has reached its edge.
     */
    public final boolean snapLastItem;

    public OrientationHelper horizontalHelper;
    /**
     * Refreshed on attach only for START or END gravity; for other gravities it keeps its previous
     * value, which starts as false.
     */
    public boolean isRtl;

    /**
     * Chooses between two offsets by whether the child's end passes the midpoint of the end padding.
     * Example: end 1000 and end-after-padding 1000 give a threshold of 1000.
     */
    public static int distanceToEnd(View view, OrientationHelper helper) {
        int d = helper.getDecoratedEnd(view);
        // Example: end 1000 and end-after-padding 960 give a threshold of 980. A child ending at
        // 990 returns -10, measured from the end; a child ending at 970 returns 10, measured from
        // the padded end.
        if (d >= helper.getEnd() - ((helper.getEnd() - helper.getEndAfterPadding()) / 2)) {
            return helper.getDecoratedEnd(view) - helper.getEnd();
        }
        return d - helper.getEndAfterPadding();
    }

    @Override
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        RecyclerView previous = this.recyclerView;
        RecyclerView.OnScrollListener listener = this.scrollListener;
        // The listener is removed from the previous list before it is added to the new one, so it
        // is never registered on two lists at once.
        if (previous != null) {
            previous.removeOnScrollListener(listener);
        }
        if (recyclerView != null) {
            // The fling listener is cleared before the base attach runs, which runs only after
            // recyclerView is stored.
            recyclerView.setOnFlingListener(null);
            int gravity = this.gravity;
            if (gravity == 8388611 || gravity == 8388613) {
                // A result of 1 is View.LAYOUT_DIRECTION_RTL for the default locale, so START and
                // END swap sides for right-to-left text.
                this.isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
            }
            recyclerView.addOnScrollListener(listener);
            this.recyclerView = recyclerView;
        } else {
            this.recyclerView = null;
        }
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        ModelMappersKt.requireParameterNotNull(layoutManager, "layoutManager");
        ModelMappersKt.requireParameterNotNull(targetView, "targetView");
        int gravity = this.gravity;
        // CENTER uses the base LinearSnapHelper calculation unchanged.
        if (gravity == 17) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        int[] out = new int[2];
        // Other layout managers get {0, 0}, which means no snap movement.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return out;
        }
        if (layoutManager.canScrollHorizontally()) {
            boolean rtl = this.isRtl;
            // The start side is START in left-to-right layouts and END in right-to-left ones;
            // every other combination measures to the end.
            if ((rtl && gravity == 8388613) || (!rtl && gravity == 8388611)) {
                OrientationHelper horizontalHelper = getHorizontalHelper(layoutManager);
                ModelMappersKt.requireNotNull(horizontalHelper);
                int start = horizontalHelper.getDecoratedStart(targetView);
                // Example: padding 16 and a child starting at 40 gives 24; a child starting at 5
                // is below half the padding (8), so it gives 5.
                out[0] = start >= horizontalHelper.getStartAfterPadding() / 2 ? start - horizontalHelper.getStartAfterPadding() : start;
            } else {
                OrientationHelper horizontalHelper2 = getHorizontalHelper(layoutManager);
                ModelMappersKt.requireNotNull(horizontalHelper2);
                out[0] = distanceToEnd(targetView, horizontalHelper2);
            }
        } else if (layoutManager.canScrollVertically()) {
            // TOP uses the start logic; any other vertical gravity measures to the end through
            // distanceToEnd.
            if (gravity == 48) {
                OrientationHelper verticalHelper = getVerticalHelper(layoutManager);
                ModelMappersKt.requireNotNull(verticalHelper);
                int start = verticalHelper.getDecoratedStart(targetView);
                out[1] = start >= verticalHelper.getStartAfterPadding() / 2 ? start - verticalHelper.getStartAfterPadding() : start;
            } else {
                OrientationHelper verticalHelper2 = getVerticalHelper(layoutManager);
                ModelMappersKt.requireNotNull(verticalHelper2);
                out[1] = distanceToEnd(targetView, verticalHelper2);
            }
        }
        return out;
    }

    @Override
    public final int[] calculateScrollDistance(int velocityX, int velocityY) {
        RecyclerView recyclerView = this.recyclerView;
        // The helpers exist only after findSnapView or calculateDistanceToFinalSnap has run, so
        // earlier flings always use the base calculation.
        if (recyclerView != null && (this.verticalHelper != null || this.horizontalHelper != null)) {
            float sizeFraction = this.maxFlingSizeFraction;
            int maxDistance = this.maxFlingDistance;
            if (maxDistance != -1 || sizeFraction != -1.0f) {
                int[] out = new int[2];
                ModelMappersKt.requireNotNull(recyclerView);
                Scroller scroller = new Scroller(recyclerView.getContext(), new DecelerateInterpolator());
                int limit = Integer.MAX_VALUE;
                // With no fraction set, the pixel cap applies. A fraction, when set, is checked
                // against the vertical helper first, so height wins if both helpers exist.
                if (sizeFraction == -1.0f) {
                    if (maxDistance != -1) {
                        limit = maxDistance;
                    }
                } else if (this.verticalHelper != null) {
                    RecyclerView recyclerView2 = this.recyclerView;
                    ModelMappersKt.requireNotNull(recyclerView2);
                    limit = (int) (recyclerView2.getHeight() * sizeFraction);
                } else if (this.horizontalHelper != null) {
                    RecyclerView recyclerView3 = this.recyclerView;
                    ModelMappersKt.requireNotNull(recyclerView3);
                    limit = (int) (recyclerView3.getWidth() * sizeFraction);
                }
                int negativeLimit = -limit;
                // The fling is simulated from the origin and clamped to plus or minus limit on
                // both axes. Example: fraction 0.5 and height 800 give a limit of 400, so each
                // final offset stays within -400 to 400.
                scroller.fling(0, 0, velocityX, velocityY, negativeLimit, limit, negativeLimit, limit);
                out[0] = scroller.getFinalX();
                out[1] = scroller.getFinalY();
                return out;
            }
        }
        return super.calculateScrollDistance(velocityX, velocityY);
    }

    @Override
    public final RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // Only managers that give scroll vectors get a snap scroller, and only while a list is
        // attached.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                Context context = recyclerView.getContext();
                return new SnapScroller(context);
            }
            return null;
        }
        return null;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        int snapGravity;
        int gravity = this.gravity;
        View view = null;
        // TOP and BOTTOM search the vertical axis as start and end, START and END search the
        // horizontal axis, and CENTER picks the axis the manager scrolls along. Any other gravity
        // value finds no view.
        if (gravity != 17) {
            if (gravity != 48) {
                if (gravity != 80) {
                    if (gravity != 8388611) {
                        if (gravity == 8388613) {
                            OrientationHelper horizontalHelper = getHorizontalHelper(layoutManager);
                            ModelMappersKt.requireNotNull(horizontalHelper);
                            view = findViewForGravity(layoutManager, horizontalHelper, 8388613);
                        }
                    } else {
                        OrientationHelper horizontalHelper2 = getHorizontalHelper(layoutManager);
                        ModelMappersKt.requireNotNull(horizontalHelper2);
                        view = findViewForGravity(layoutManager, horizontalHelper2, 8388611);
                    }
                } else {
                    OrientationHelper verticalHelper = getVerticalHelper(layoutManager);
                    ModelMappersKt.requireNotNull(verticalHelper);
                    snapGravity = 8388613;
                    view = findViewForGravity(layoutManager, verticalHelper, snapGravity);
                }
            } else {
                OrientationHelper verticalHelper2 = getVerticalHelper(layoutManager);
                ModelMappersKt.requireNotNull(verticalHelper2);
                snapGravity = 8388611;
                view = findViewForGravity(layoutManager, verticalHelper2, snapGravity);
            }
        } else if (layoutManager.canScrollHorizontally()) {
            OrientationHelper horizontalHelper3 = getHorizontalHelper(layoutManager);
            ModelMappersKt.requireNotNull(horizontalHelper3);
            view = findViewForGravity(layoutManager, horizontalHelper3, 17);
        } else {
            OrientationHelper verticalHelper3 = getVerticalHelper(layoutManager);
            ModelMappersKt.requireNotNull(verticalHelper3);
            view = findViewForGravity(layoutManager, verticalHelper3, 17);
        }
        if (view != null) {
            ModelMappersKt.requireNotNull(this.recyclerView);
            this.recyclerView.getChildAdapterPosition(view);
        }
        return view;
    }

    public final View findViewForGravity(RecyclerView.LayoutManager layoutManager, OrientationHelper helper, int snapGravity) {
        int childCount = layoutManager.getChildCount();
        View closestView = null;
        // An empty list or a manager that is not a LinearLayoutManager gives no snap view.
        if (childCount != 0 && layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            boolean reversed = linearLayoutManager.getReverseLayout();
            int gravity = this.gravity;
            boolean atEdge;
            // Start or top in normal order, and end or bottom when reversed, count as at the edge
            // once the last completely visible item is the last item.
            if (!reversed && gravity == 8388611 || reversed && gravity == 8388613 || !reversed && gravity == 48 || reversed && gravity == 80) {
                atEdge = linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1;
            } else if (gravity == 17) {
                // For CENTER, reaching either end of the list counts as being at the edge.
                atEdge = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 || linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1;
            } else {
                // The remaining cases (END or BOTTOM in normal order, START or TOP when reversed)
                // are at the edge once item 0 is fully visible.
                atEdge = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            }
            // At the list edge nothing snaps unless the last item may snap too.
            if (atEdge && !this.snapLastItem) {
                return null;
            }
            int center;
            // Example: start padding 16 and space 400 give 216; without clipping, end 432 gives 216.
            if (layoutManager.getClipToPadding()) {
                center = helper.getStartAfterPadding() + (helper.getTotalSpace() / 2);
            } else {
                center = helper.getEnd() / 2;
            }
            // Right-to-left swaps the sides: a START request measures from the end, and an END
            // request measures from the start.
            boolean snapToStart = snapGravity == 8388611 && !this.isRtl || snapGravity == 8388613 && this.isRtl;
            boolean snapToEnd = snapGravity == 8388611 && this.isRtl || snapGravity == 8388613 && !this.isRtl;
            int minDistance = Integer.MAX_VALUE;
            int count = linearLayoutManager.getChildCount();
            for (int index = 0; index < count; index++) {
                View child = layoutManager.getChildAt(index);
                int distance;
                if (snapToStart) {
                    // This measures from the container's origin, not from the start padding.
                    distance = Math.abs(helper.getDecoratedStart(child));
                } else if (snapToEnd) {
                    distance = Math.abs(helper.getDecoratedEnd(child) - helper.getEnd());
                } else {
                    int start = helper.getDecoratedStart(child);
                    // Example: a child starting at 180 and 80 wide has its center at 220; with a
                    // container center of 216, the distance is 4.
                    distance = Math.abs(((helper.getDecoratedMeasurement(child) / 2) + start) - center);
                }
                // The comparison is strict, so on a tie the earlier child stays the pick.
                if (distance < minDistance) {
                    closestView = child;
                    minDistance = distance;
                }
            }
        }
        return closestView;
    }

    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = this.horizontalHelper;
        // Recreated when its manager differs from the given one, so a helper for an old manager is
        // never reused.
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return this.horizontalHelper;
    }

    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = this.verticalHelper;
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return this.verticalHelper;
    }

    public GravitySnapHelper(boolean snapLastItem, int defaultsMask) {
        // Bit 2 of the mask selects the default (false) for snapLastItem.
        boolean snapLast = (defaultsMask & 2) != 0 ? false : snapLastItem;
        this.scrollSpeed = 100.0f;
        this.maxFlingDistance = -1;
        this.maxFlingSizeFraction = -1.0f;
        // Holds the listener that attachToRecyclerView adds to and removes from the list; it
        // overrides no callbacks.
        this.scrollListener = new RecyclerView.OnScrollListener() {
        };
        this.snapLastItem = snapLast;
        this.gravity = 17;
    }

    /**
     * Scrolls a fling to the snap target, decelerating, at scrollSpeed ms per inch.
     */
    private final class SnapScroller extends LinearSmoothScroller {
        SnapScroller(Context context) {
            super(context);
        }

        @Override
        protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
            RecyclerView list = GravitySnapHelper.this.recyclerView;
            if (list == null || list.getLayoutManager() == null) {
                return;
            }
            // Reuses the snap calculation, so the animated distance matches the offset computed
            // for the target view.
            int[] distances = calculateDistanceToFinalSnap(list.getLayoutManager(), targetView);
            int dx = distances[0];
            int dy = distances[1];
            // The longer of the two axes sets the duration.
            int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
            // A zero duration means there is nothing to animate, so no action is updated.
            if (time > 0) {
                action.update(dx, dy, time, mDecelerateInterpolator);
            }
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Example: 100 ms per inch at 420 dpi gives about 0.238 ms per pixel, so 420 pixels
            // take 100 ms.
            return scrollSpeed / displayMetrics.densityDpi;
        }
    }

    /** Attaches this helper to recyclerView (attachToRecyclerView). */
    public final void attach(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
