/*
 * Runs one global-layout action picked by a kind code fixed at construction. Kinds 0 and 2 invoke
 * a stored Function0, and any other kind treats the target as a WidthLimitedDialog and caps its
 * window height. The target's runtime type must match the kind, or the cast throws
 * ClassCastException.
 */
package group.deny.app.util;

import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.velnolor.app.view.actiondialog.WidthLimitedDialog;

import kotlin.jvm.functions.Function0;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        switch(this.kind) {
            case 0:
            {
                Function0 function = (Function0) this.target;
                function.invoke();
                return;
            }
            case 2:
            {
                Function0 function = (Function0) this.target;
                function.invoke();
                return;
            }
            default:
            {
                WidthLimitedDialog dialog = (WidthLimitedDialog) this.target;
                // cap the dialog at 80% of the screen height
                int maxHeight = (int) (dialog.getContext().getResources().getDisplayMetrics().heightPixels * 0.8);
                // Resizes only when the content is taller than the cap and the cap is not yet
                // applied, so repeated layouts do not keep resetting attributes; a 2000 px tall
                // display gives a 1600 px cap.
                if (dialog.contentView.getHeight() > maxHeight && dialog.currentHeight != maxHeight) {
                    dialog.currentHeight = maxHeight;
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // The product is truncated to int, and a cap of 0 leaves attributes.height
                        // as it was.
                        if (maxHeight > 0) {
                            attributes.height = maxHeight;
                        }
                        window.setAttributes(attributes);
                    }
                }
                return;
            }
        }
    }
}
