/*
 * Wraps a PopupWindow that dismisses on outside touches and has a transparent background, and
 * binds click listeners to views in its content by id.
 */
package app.ui.layout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.PopupWindow;

import app.framework.common.ui.reader_group.ReaderClickListener;

public final class PopupViewBinder {
    public final PopupWindow popupWindow;

    public final SparseArray viewCache = new SparseArray();

    public PopupViewBinder(Context context) {
        this.popupWindow = new PopupWindow(context);
        PopupWindow popupWindow = this.popupWindow;
        popupWindow.setOutsideTouchable(true);
        // A background is set so that outside touches work; the color 0 keeps it transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public final void bindClickListener(int viewId, ReaderClickListener listener) {
        SparseArray viewCache = this.viewCache;
        View view = (View) viewCache.get(viewId);
        // The first bind for an id searches the content view and caches the result, so the content
        // view must already be set. Later binds reuse the cached view, even if the content has
        // been replaced.
        if (view == null) {
            View view2 = this.popupWindow.getContentView().findViewById(viewId);
            viewCache.put(viewId, view2);
            view2.setOnClickListener(listener);
        } else {
            view.setOnClickListener(listener);
        }
    }
}
