/*
 * Gives the operation dialogs' two themes by name; the private constructor stops the class being
 * instantiated.
 */
package operation.dialog.lib;

import com.velnolor.app.R;

/** The operation dialogs' themes. */
public final class StyleRes {
    public static final int DefaultDialog = R.style.DefaultDialog;
    public static final int Dialog_FullScreen = R.style.Dialog_FullScreen;

    private StyleRes() {
    }
}
