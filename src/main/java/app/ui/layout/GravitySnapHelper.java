package app.ui.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a2_2;
import androidx.recyclerview.widget.n1_2;
import androidx.recyclerview.widget.t0_2;
import androidx.recyclerview.widget.u_2;
import androidx.recyclerview.widget.w0_2;
import androidx.recyclerview.widget.x0_2;
import androidx.recyclerview.widget.y0_2;

import app.util.ModelMappersKt;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Snaps the nearest child of a linear list to the start, end, top, bottom or center. Gravity
 * values are the Gravity constants: 17 center, 48 top, 80 bottom, 8388611 start, 8388613 end.
 */
public final class GravitySnapHelper extends t0_2 {
    public final int gravity;

    public final float scrollSpeed;

    /**
     * -1 means no fixed fling limit in pixels.
     */
    public final int maxFlingDistance;

    /**
     * -1 means no size-based limit; otherwise the limit is this fraction of the list's height or
     * width.
     */
    public final float maxFlingSizeFraction;

    public final u_2 scrollListener;

    public RecyclerView recyclerView;

    public w0_2 verticalHelper;

    public final boolean snapLastItem;

    public w0_2 horizontalHelper;
    public boolean isRtl;

    /**
     * Chooses between two offsets by whether d(view) passes the midpoint of h() and g(). Example:
     * g() 1000 and h() 0 give a threshold of 500; d(view) 700 yields -300 and 300 yields 300.
     */
    public static int distanceToEnd(View view, x0_2 helper) {
        int d = helper.d(view);
        if (d >= helper.g() - ((helper.g() - helper.h()) / 2)) {
            return helper.d(view) - helper.g();
        }
        return d - helper.h();
    }

    @Override
    public final void a(RecyclerView recyclerView) {
        ArrayList arrayList;
        RecyclerView previous = this.recyclerView;
        u_2 listener = this.scrollListener;
        // The scroll listener is taken off the previous list first, so it is never registered on
        // two lists at once.
        if (previous != null && (arrayList = previous.E0) != null) {
            arrayList.remove(listener);
        }
        if (recyclerView != null) {
            // The fling listener is cleared before super.a runs, and super.a runs only after
            // recyclerView is stored.
            recyclerView.setOnFlingListener(null);
            int gravity = this.gravity;
            // Direction only matters for start and end gravity; it comes from the default locale,
            // not from the view.
            if (gravity == 8388611 || gravity == 8388613) {
                this.isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
            }
            recyclerView.l(listener);
            this.recyclerView = recyclerView;
        } else {
            this.recyclerView = null;
        }
        // Also runs with null, so detaching reaches the base class too.
        super.a(recyclerView);
    }

    @Override
    public final int[] b(View targetView, n1_2 layoutManager) {
        ModelMappersKt.requireParameterNotNull(layoutManager, "layoutManager");
        ModelMappersKt.requireParameterNotNull(targetView, "targetView");
        int gravity = this.gravity;
        // Center gravity keeps the base-class offsets unchanged.
        if (gravity == 17) {
            return super.b(targetView, layoutManager);
        }
        int[] out = new int[2];
        // Non-linear layout managers get a zero offset, so no snap scroll happens.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return out;
        }
        if (layoutManager.g()) {
            boolean rtl = this.isRtl;
            // RTL end and LTR start share one calculation; every other horizontal case uses
            // distanceToEnd.
            if ((rtl && gravity == 8388613) || (!rtl && gravity == 8388611)) {
                x0_2 horizontalHelper = getHorizontalHelper(layoutManager);
                ModelMappersKt.requireNotNull(horizontalHelper);
                int start = horizontalHelper.f(targetView);
                // Example: i() 200 and f() 150 give -50, while f() 80 stays 80.
                out[0] = start >= horizontalHelper.i() / 2 ? start - horizontalHelper.i() : start;
            } else {
                x0_2 horizontalHelper2 = getHorizontalHelper(layoutManager);
                ModelMappersKt.requireNotNull(horizontalHelper2);
                out[0] = distanceToEnd(targetView, horizontalHelper2);
            }
        } else if (layoutManager.h()) {
            // Any vertical gravity other than 48, top, measures to the end.
            if (gravity == 48) {
                x0_2 verticalHelper = getVerticalHelper(layoutManager);
                ModelMappersKt.requireNotNull(verticalHelper);
                int start = verticalHelper.f(targetView);
                out[1] = start >= verticalHelper.i() / 2 ? start - verticalHelper.i() : start;
            } else {
                x0_2 verticalHelper2 = getVerticalHelper(layoutManager);
                ModelMappersKt.requireNotNull(verticalHelper2);
                out[1] = distanceToEnd(targetView, verticalHelper2);
            }
        }
        return out;
    }

    @Override
    public final int[] c(int velocityX, int velocityY) {
        RecyclerView recyclerView = this.recyclerView;
        // With no helper yet or no fling limit set, the base class computes the fling.
        if (recyclerView != null && (this.verticalHelper != null || this.horizontalHelper != null)) {
            float sizeFraction = this.maxFlingSizeFraction;
            int maxDistance = this.maxFlingDistance;
            if (maxDistance != -1 || sizeFraction != -1.0f) {
                int[] out = new int[2];
                ModelMappersKt.requireNotNull(recyclerView);
                Scroller scroller = new Scroller(recyclerView.getContext(), new DecelerateInterpolator());
                int limit = Integer.MAX_VALUE;
                // sizeFraction takes precedence over maxFlingDistance, and a vertical helper is
                // checked before a horizontal one.
                if (sizeFraction == -1.0f) {
                    if (maxDistance != -1) {
                        limit = maxDistance;
                    }
                } else if (this.verticalHelper != null) {
                    RecyclerView recyclerView2 = this.recyclerView;
                    ModelMappersKt.requireNotNull(recyclerView2);
                    // Example: height 1000 and fraction 0.5 give a limit of 500 pixels in each
                    // direction.
                    limit = (int) (recyclerView2.getHeight() * sizeFraction);
                } else if (this.horizontalHelper != null) {
                    RecyclerView recyclerView3 = this.recyclerView;
                    ModelMappersKt.requireNotNull(recyclerView3);
                    limit = (int) (recyclerView3.getWidth() * sizeFraction);
                }
                int negativeLimit = -limit;
                // The simulated fling starts at 0,0 and is clamped to plus or minus limit on both
                // axes.
                scroller.fling(0, 0, velocityX, velocityY, negativeLimit, limit, negativeLimit, limit);
                out[0] = scroller.getFinalX();
                out[1] = scroller.getFinalY();
                return out;
            }
        }
        return super.c(velocityX, velocityY);
    }

    @Override
    public final y0_2 d(n1_2 layoutManager) {
        // Only managers of type a2_2 get a snap scroller, and only while a list is attached.
        if (layoutManager instanceof a2_2) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                Context context = recyclerView.getContext();
                return new y0_2(this, context, 4);
            }
            return null;
        }
        return null;
    }

    @Override
    public final View e(n1_2 layoutManager) {
        int snapGravity;
        int gravity = this.gravity;
        View view = null;
        // 48 and 80 map to start and end on the vertical helper, and 17 picks the axis from the
        // manager. Any other gravity finds no view.
        if (gravity != 17) {
            if (gravity != 48) {
                if (gravity != 80) {
                    if (gravity != 8388611) {
                        if (gravity == 8388613) {
                            x0_2 horizontalHelper = getHorizontalHelper(layoutManager);
                            ModelMappersKt.requireNotNull(horizontalHelper);
                            view = findViewForGravity(layoutManager, horizontalHelper, 8388613);
                        }
                    } else {
                        x0_2 horizontalHelper2 = getHorizontalHelper(layoutManager);
                        ModelMappersKt.requireNotNull(horizontalHelper2);
                        view = findViewForGravity(layoutManager, horizontalHelper2, 8388611);
                    }
                } else {
                    x0_2 verticalHelper = getVerticalHelper(layoutManager);
                    ModelMappersKt.requireNotNull(verticalHelper);
                    snapGravity = 8388613;
                    view = findViewForGravity(layoutManager, verticalHelper, snapGravity);
                }
            } else {
                x0_2 verticalHelper2 = getVerticalHelper(layoutManager);
                ModelMappersKt.requireNotNull(verticalHelper2);
                snapGravity = 8388611;
                view = findViewForGravity(layoutManager, verticalHelper2, snapGravity);
            }
        } else if (layoutManager.g()) {
            x0_2 horizontalHelper3 = getHorizontalHelper(layoutManager);
            ModelMappersKt.requireNotNull(horizontalHelper3);
            view = findViewForGravity(layoutManager, horizontalHelper3, 17);
        } else {
            x0_2 verticalHelper3 = getVerticalHelper(layoutManager);
            ModelMappersKt.requireNotNull(verticalHelper3);
            view = findViewForGravity(layoutManager, verticalHelper3, 17);
        }
        if (view != null) {
            ModelMappersKt.requireNotNull(this.recyclerView);
            RecyclerView.P(view);
        }
        return view;
    }

    /**
     * Returns the child closest to the snap line. It returns null with no children, with a
     * non-linear manager, or at the list edge when snapLastItem is false.
     */
    public final View findViewForGravity(n1_2 layoutManager, x0_2 helper, int snapGravity) {
        int childCount = layoutManager.y();
        View closestView = null;
        if (childCount != 0 && layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            boolean reversed = linearLayoutManager.u;
            int gravity = this.gravity;
            boolean atEdge;
            // Start or top in normal order, and end or bottom when reversed, count as at the edge
            // once Y0() equals I() - 1.
            if (!reversed && gravity == 8388611 || reversed && gravity == 8388613 || !reversed && gravity == 48 || reversed && gravity == 80) {
                atEdge = linearLayoutManager.Y0() == linearLayoutManager.I() - 1;
            } else if (gravity == 17) {
                atEdge = linearLayoutManager.U0() == 0 || linearLayoutManager.Y0() == linearLayoutManager.I() - 1;
            } else {
                atEdge = linearLayoutManager.U0() == 0;
            }
            // At the list edge nothing snaps unless the last item may snap too.
            if (atEdge && !this.snapLastItem) {
                return null;
            }
            RecyclerView recyclerView = layoutManager.b;
            int center;
            // Example: i() 16 and j() 400 give 216; otherwise g() 432 gives 216.
            if (recyclerView != null && recyclerView.h) {
                center = helper.i() + (helper.j() / 2);
            } else {
                center = helper.g() / 2;
            }
            // RTL swaps start and end; center gravity sets neither flag and compares child
            // centers.
            boolean snapToStart = snapGravity == 8388611 && !this.isRtl || snapGravity == 8388613 && this.isRtl;
            boolean snapToEnd = snapGravity == 8388611 && this.isRtl || snapGravity == 8388613 && !this.isRtl;
            int minDistance = Integer.MAX_VALUE;
            int count = linearLayoutManager.y();
            for (int index = 0; index < count; index++) {
                View child = layoutManager.x(index);
                int distance;
                if (snapToStart) {
                    distance = Math.abs(helper.f(child));
                } else if (snapToEnd) {
                    distance = Math.abs(helper.d(child) - helper.g());
                } else {
                    int start = helper.f(child);
                    distance = Math.abs(((helper.e(child) / 2) + start) - center);
                }
                // Strict less-than keeps the earlier child on a tie.
                if (distance < minDistance) {
                    closestView = child;
                    minDistance = distance;
                }
            }
        }
        return closestView;
    }

    public final x0_2 getHorizontalHelper(n1_2 layoutManager) {
        w0_2 helper = this.horizontalHelper;
        // Recreated when its a differs from the given manager, so a helper for an old manager is
        // never reused.
        if (helper == null || helper.a != layoutManager) {
            this.horizontalHelper = x0_2.a(layoutManager);
        }
        return this.horizontalHelper;
    }

    public final x0_2 getVerticalHelper(n1_2 layoutManager) {
        w0_2 helper = this.verticalHelper;
        if (helper == null || helper.a != layoutManager) {
            this.verticalHelper = x0_2.c(layoutManager);
        }
        return this.verticalHelper;
    }

    /**
     * Gravity is always 17, center, both fling limits are off and scrollSpeed is fixed at 100.
     */
    public GravitySnapHelper(boolean snapLastItem, int defaultsMask) {
        // Bit 2 of the mask selects the default (false) for snapLastItem.
        boolean snapLast = (defaultsMask & 2) != 0 ? false : snapLastItem;
        this.scrollSpeed = 100.0f;
        this.maxFlingDistance = -1;
        this.maxFlingSizeFraction = -1.0f;
        this.scrollListener = new u_2(this, 3);
        this.snapLastItem = snapLast;
        this.gravity = 17;
    }
}
