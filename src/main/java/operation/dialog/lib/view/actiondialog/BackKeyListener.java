/*
 * Handles key events on an ActionDialog. When the back key is released, it slides the dialog's
 * view up by its own height and forwards the press to the activity's back dispatcher.
 */
package operation.dialog.lib.view.actiondialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * 返回键监听器。
 *
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final ActionDialog fragment;

    public BackKeyListener(ActionDialog actionDialogType) {
        this.fragment = actionDialogType;
    }

    /**
     * Returns true for the back key, so the dialog does not also handle it; other keys are not consumed.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int zero = ActionDialog.ZERO;
        ActionDialog fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Key code 4 is the back key. Acting only on ACTION_UP keeps the down and up pair from
        // running this work twice, while both events are still consumed by the return value.
        if (keyCode == 4 && event.getAction() == KeyEvent.ACTION_UP) {
            View view = fragment.getView();
            if (view != null) {
                // A negative offset equal to the view's height moves the view fully above its
                // current position; with no view, only the back press is forwarded.
                fragment.animateDismiss(view, -(float) view.getHeight());
            }
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        return keyCode == 4;
    }
}
