// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (the shared base of its listener.* click classes):
// a RecyclerView.OnItemTouchListener that turns taps and long presses on a BaseQuickAdapter's rows,
// or on a clickable child view of a row (addOnClickListener makes them so), into item callbacks.
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

abstract class ItemTouchDispatcher implements RecyclerView.OnItemTouchListener {
    private GestureDetector detector;
    private RecyclerView recyclerView;

    void itemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    void itemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (detector == null || recyclerView != rv) {
            recyclerView = rv;
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent event) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    dispatch(event, false);
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent event) {
                    dispatch(event, true);
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void dispatch(MotionEvent event, boolean longPress) {
        RecyclerView rv = recyclerView;
        View row = rv.findChildViewUnder(event.getX(), event.getY());
        if (row == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) return;
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(row);
        if (!(holder instanceof BaseViewHolder)) return;
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        // Header, empty-view and load-more rows are no items.
        if (position < 0 || position >= adapter.getData().size()) return;
        // A long press always goes to the whole row here; the library first tries the row's child
        // views that were registered for long clicks.
        if (longPress) {
            itemLongClick(adapter, row, position);
            return;
        }
        View child = childUnder(row, event);
        if (child != null) {
            itemChildClick(adapter, child, position);
        } else {
            itemClick(adapter, row, position);
        }
    }

    /** The smallest shown, clickable descendant of the row under the tap, if any. */
    private static View childUnder(View row, MotionEvent event) {
        int[] rowAt = new int[2];
        row.getLocationInWindow(rowAt);
        float x = event.getX() - row.getLeft();
        float y = event.getY() - row.getTop();
        View found = null;
        // Any shown, clickable descendant with an id counts here, and the last match in
        // depth-first order wins; the library checks only the ids the row's BaseViewHolder
        // registered with addOnClickListener, and needs that child enabled.
        for (View view : clickableChildren(row)) {
            if (!view.isShown()) continue;
            int[] at = new int[2];
            view.getLocationInWindow(at);
            float left = at[0] - rowAt[0];
            float top = at[1] - rowAt[1];
            if (x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight()) {
                found = view;
            }
        }
        return found;
    }

    private static java.util.List<View> clickableChildren(View row) {
        java.util.List<View> out = new java.util.ArrayList<>();
        collect(row, out, true);
        return out;
    }

    private static void collect(View view, java.util.List<View> out, boolean isRow) {
        if (!isRow && view.getId() != View.NO_ID && view.isClickable()) out.add(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out, false);
        }
    }
}
