/*
 * Builds and times a Material-style snackbar on top of BaseTransientBottomBar and SnackbarManager.
 * make picks a host group by walking up from a view, inflates a content layout, sets the message
 * and starts the bar with an indefinite duration. setAction shows or hides the action button and
 * records whether one exists. updateTimeout adjusts the duration for accessibility and, under the
 * manager's lock, either reschedules the current bar or queues this one as next.
 */
package snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.framework.common.ui.reader_group.SwitchClickListener;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class Snackbar extends BaseTransientBottomBar {

    /**
     * Read by index in make: 0 for the button style and 1 for the text view style. Only when both
     * resolve does make use the mtrl layout instead of the design one.
     */
    public static final int[] styleAttrs = {
            com.google.android.material.R.attr.snackbarButtonStyle, com.google.android.material.R.attr.snackbarTextViewStyle
    };

    public final AccessibilityManager accessibilityManager;
    /**
     * Set by setAction and read by updateTimeout when choosing the accessibility timeout.
     */
    public boolean hasAction;

    public Snackbar(
            Context context,
            ViewGroup parent,
            SnackbarContentLayout content,
            SnackbarContentLayout target) {
        super(context, parent, content, target);
        accessibilityManager =
                (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @NonNull
    public static Snackbar make(@NonNull View view, @NonNull String text) {
        // The walk keeps the first CoordinatorLayout or content frame it meets. Any other
        // FrameLayout only becomes a fallback and is replaced by each higher one, so the outermost
        // such frame wins when neither is found.
        ViewGroup parent = null;
        View viewCopy = view;
        do {
            if (viewCopy instanceof CoordinatorLayout) {
                parent = (ViewGroup) viewCopy;
                break;
            }
            if (viewCopy instanceof FrameLayout) {
                if (viewCopy.getId() == android.R.id.content) {
                    parent = (ViewGroup) viewCopy;
                    break;
                } else {
                    parent = (ViewGroup) viewCopy;
                }
            }
            if (viewCopy != null) {
                final ViewParent viewParent = viewCopy.getParent();
                viewCopy = viewParent instanceof View ? (View) viewParent : null;
            }
        } while (viewCopy != null);

        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray attrs = context.obtainStyledAttributes(styleAttrs);
        int buttonTextColorResId = attrs.getResourceId(0, -1);
        int textColorResId = attrs.getResourceId(1, -1);
        attrs.recycle();
        SnackbarContentLayout content =
                (SnackbarContentLayout)
                        inflater.inflate(
                                buttonTextColorResId != -1 && textColorResId != -1
                                        ? com.google.android.material.R.layout.mtrl_layout_snackbar_include
                                        : com.google.android.material.R.layout.design_layout_snackbar_include,
                                parent,
                                false);

        // The one inflated layout serves as both content and target; the message view is read from
        // contentView's first child.
        final Snackbar snackbar = new Snackbar(context, parent, content, content);
        ((SnackbarContentLayout) snackbar.contentView.getChildAt(0)).getMessageView().setText(text);
        // -2: shown until dismissed
        snackbar.duration = -2;
        return snackbar;
    }

    public final void setAction(
            @Nullable String text, @Nullable View.OnClickListener listener) {
        final SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) this.contentView.getChildAt(0);
        final Button actionView = snackbarContentLayout.getActionView();
        // TextUtils.isEmpty treats null and empty text the same, so either one hides the button
        // and clears its listener.
        if (!TextUtils.isEmpty(text)) {
            hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);
            actionView.setOnClickListener(new SwitchClickListener(7, this, listener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            hasAction = false;
        }
    }

    public final void updateTimeout() {
        SnackbarManager manager = SnackbarManager.getInstance();

        int timeout = this.duration;
        if (timeout != -2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                int flags =
                        AccessibilityManager.FLAG_CONTENT_ICONS
                                | AccessibilityManager.FLAG_CONTENT_TEXT
                                | (hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0);
                // On Android 10 and later the duration is replaced by the system's recommended
                // timeout for these content flags; the controls flag is added only when an action
                // exists.
                timeout = accessibilityManager.getRecommendedTimeoutMillis(timeout, flags);
            } else {
                if (hasAction && accessibilityManager.isTouchExplorationEnabled()) {
                    // Before Android 10, an action combined with touch exploration makes the bar
                    // indefinite, e.g. duration -1 becomes -2.
                    timeout = -2;
                }
            }
        }
        SnackbarTarget target = this.target;
        synchronized (manager.lock) {
            // If this bar is showing, its record takes the new duration, and the old timeout
            // message is cancelled before a new one is scheduled.
            if (manager.isCurrent(target)) {
                SnackbarRecord current = manager.currentRecord;
                current.duration = timeout;
                manager.handler.removeCallbacksAndMessages(current);
                manager.scheduleTimeout(manager.currentRecord);
            } else {
                SnackbarRecord next = manager.nextRecord;
                // Compared by identity: only the same target reuses the queued record; otherwise
                // this bar replaces whatever was queued.
                if (next != null && target != null && next.targetRef.get() == target) {
                    manager.nextRecord.duration = timeout;
                } else {
                    manager.nextRecord = new SnackbarRecord(timeout, target);
                }
                SnackbarRecord current = manager.currentRecord;
                // Event 4 asks the current bar to dismiss; when there is no current bar or its
                // target is gone, the next record is shown at once.
                if (current == null || !manager.dismissRecord(current, 4)) {
                    manager.currentRecord = null;
                    manager.showNext();
                }
            }
        }
    }
}
