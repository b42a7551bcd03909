package snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * A bar shown at the bottom of its parent. SnackbarManager decides when: it posts message 0 to
 * uiHandler to show the bar in msg.obj and message 1 (msg.arg1 = the dismiss event) to hide it.
 */
public abstract class BaseTransientBottomBar {
    public static final Handler uiHandler = new Handler(Looper.getMainLooper(), msg -> {
        BaseTransientBottomBar bar = (BaseTransientBottomBar) msg.obj;
        switch (msg.what) {
            case 0:
                bar.showView();
                return true;
            case 1:
                bar.hideView(msg.arg1);
                return true;
            default:
                return false;
        }
    });

    public final Context context;
    public final ViewGroup parent;
    /** Holds the inflated content as its first child. */
    public final FrameLayout contentView;
    public final SnackbarContentLayout contentViewCallback;
    /** How SnackbarManager refers to this bar. */
    public final SnackbarTarget target = new SnackbarTarget(this);
    /** Milliseconds the bar stays; -2 keeps it until it is dismissed. */
    public int duration;
    /** The system bar insets the bar keeps clear of (set from the window insets). */
    public int extraBottomInset;
    public int extraLeftInset;
    public int extraRightInset;

    protected BaseTransientBottomBar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        this.context = context;
        this.parent = parent;
        this.contentViewCallback = contentViewCallback;
        // Material's bar: its own background, at the bottom of the parent.
        this.contentView = (FrameLayout) LayoutInflater.from(context)
                .inflate(com.google.android.material.R.layout.mtrl_layout_snackbar, parent, false);
        this.contentView.addView(content);
    }

    /** Applies the extra insets as the bar's margins, so it stays clear of the system bars. */
    public final void updateMargins() {
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.bottomMargin = extraBottomInset;
            margins.leftMargin = extraLeftInset;
            margins.rightMargin = extraRightInset;
            contentView.requestLayout();
        }
    }

    /** Adds the bar to its parent, then lets the manager start its timeout. */
    public final void showView() {
        if (contentView.getParent() == null) {
            parent.addView(contentView);
        }
        contentViewCallback.animateContentIn(0, 250);
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isCurrent(target)) {
                manager.scheduleTimeout(manager.currentRecord);
            }
        }
    }

    /**
     * Asks the manager to dismiss this bar with the event (1: its action was clicked). A bar that
     * is only queued as next is dropped from the queue.
     */
    public final void dispatchDismiss(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isCurrent(target)) {
                manager.dismissRecord(manager.currentRecord, event);
            } else if (manager.nextRecord != null && manager.nextRecord.targetRef.get() == target) {
                manager.nextRecord = null;
            }
        }
    }

    /** Removes the bar and lets the manager show the next one, if any. */
    public final void hideView(int event) {
        parent.removeView(contentView);
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isCurrent(target)) {
                manager.currentRecord = null;
                if (manager.nextRecord != null) {
                    manager.showNext();
                }
            }
        }
    }
}
