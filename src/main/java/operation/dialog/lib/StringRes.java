package operation.dialog.lib;

import com.velnolor.app.R;

/** The operation dialogs' texts. */
public final class StringRes {
    /** The pay button with the offer's price. */
    public static final int dialog_confirm_and_pay = R.string.pay_dia_confirm_and_pay;
    /** A book's read count. */
    public static final int views = R.string.operation_dialog_views;
    /** The gems a book reward gives. */
    public static final int dialog_gems = R.string.operation_dialog_gems;

    private StringRes() {
    }
}
