package operation.dialog.lib;

import com.velnolor.app.R;

/** The operation dialogs' layouts, by the dialog type number the server sends. */
public final class LayoutRes {
    /** Type 2: text with a close button (and the retain-payment offer). */
    public static final int dialog_2 = R.layout.dialog_close;
    /** Type 3: an image with a close button. */
    public static final int dialog_3 = R.layout.dialog_close_image;
    /** Type 4: the retain-payment recharge offer. */
    public static final int dialog_4 = R.layout.dialog_recharge;
    /** Type 6: a book reward. */
    public static final int dialog_6 = R.layout.dialog_book;

    private LayoutRes() {
    }
}
