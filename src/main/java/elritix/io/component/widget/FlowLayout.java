/*
 * Flows children into rows within the width it is given, bounded by maxRows. onMeasure and
 * onLayout repeat the same walk so both agree on where each row breaks. Click handling is wired
 * per child through listenTo, both for children present when the listener is set and for children
 * added later.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ui.banner.FlowItemClickListener;

/**
 * Lays its children left to right, starting a new row when the next child does not fit. A click
 * on a child goes to the item click listener with the child's index.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Read at click time by every child's handler, so replacing or clearing it takes effect
     * without rewiring the children.
     */
    private FlowItemClickListener itemClickListener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Wires the children already present; onViewAdded covers those added afterwards. Setting null
     * keeps the handlers in place, but they do nothing while the listener is null.
     */
    public void setItemClickListener(FlowItemClickListener listener) {
        itemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            listenTo(getChildAt(i));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (itemClickListener != null) {
            listenTo(child);
        }
    }

    private void listenTo(View child) {
        // The index is taken at click time, so it stays right after children before this one are
        // added or removed.
        child.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, v, indexOfChild(v));
            }
        });
    }

    /** How many rows may show; children past the last row are not laid out. */
    protected int maxRows() {
        return Integer.MAX_VALUE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width never wraps, so all children share one row.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxRight = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int rows = 1;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row breaks only when it already holds a child. A child wider than the space
            // therefore sits alone on its own row instead of wrapping forever. Example: width 300
            // with padding 10 gives maxRight 290; children 120 wide land at x 10 and 130, and the
            // third (250 + 120 = 370 > 290) starts row two.
            if (x + w > maxRight && x > getPaddingLeft()) {
                // At the row limit the loop stops, so the remaining children are neither measured
                // nor counted in the size.
                if (rows == maxRows()) {
                    break;
                }
                rows++;
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            x += w;
            // x already includes the left padding, so only the right padding is added for the
            // measured width.
            usedWidth = Math.max(usedWidth, x);
            rowHeight = Math.max(rowHeight, h);
        }
        // y is the top of the last row; adding that row's tallest child and the bottom padding
        // gives the content height, which resolveSize then fits to the parent's spec.
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width here is the laid-out width, not the spec used in onMeasure. If the two differ,
        // rows can break in different places.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int rows = 1;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Once full is set it stays set, so every later child is hidden, even one that would
            // fit.
            if (!full && x + w > maxRight && x > getPaddingLeft()) {
                if (rows == maxRows()) {
                    full = true;
                } else {
                    rows++;
                    x = getPaddingLeft();
                    y += rowHeight;
                    rowHeight = 0;
                }
            }
            if (full) {
                // Children past the last allowed row get a zero-size frame instead of being
                // skipped, so no stale bounds from an earlier layout remain.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Layout params must be MarginLayoutParams because onMeasure and onLayout cast them; other
        // params are converted by generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
