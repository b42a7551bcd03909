/*
 * Binds a recharge dialog laid out in a ConstraintLayout, exposing its button, close icon,
 * description, title, and old and new coin and voucher text views. bind checks fourteen children
 * in a fixed order and throws with the resource name of the first one missing. The image, the
 * group layout and the four guidelines must be present for bind to succeed, yet the binding stores
 * none of them.
 */
package dialogbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.velnolor.app.R;

public final class DialogRechargeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root from getRoot; bind casts the view it receives to ConstraintLayout only after all
     * children are found.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final TextView coinNew;

    @NonNull
    public final TextView coinOld;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView vouchersNew;

    @NonNull
    public final TextView vouchersOld;

    /**
     * Arguments follow the field order one to one, so dialogVouchersOld, the last, fills
     * vouchersOld.
     */
    public DialogRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogBtn,
                                 @NonNull AppCompatImageView dialogClose, @NonNull TextView dialogCoinNew,
                                 @NonNull TextView dialogCoinOld, @NonNull TextView dialogDesc,
                                 @NonNull TextView dialogTitle, @NonNull TextView dialogVouchersNew,
                                 @NonNull TextView dialogVouchersOld) {
        this.rootView = rootView;
        this.btn = dialogBtn;
        this.close = dialogClose;
        this.coinNew = dialogCoinNew;
        this.coinOld = dialogCoinOld;
        this.desc = dialogDesc;
        this.title = dialogTitle;
        this.vouchersNew = dialogVouchersNew;
        this.vouchersOld = dialogVouchersOld;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRechargeBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a failure, it names the view that was not found.
        int id;
        // Breaking this label skips the return and falls through to the exception.
        missingId:
        {
            id = R.id.dialog_btn;
            TextView dialogBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogBtn == null) {
                break missingId;
            }

            id = R.id.dialog_close;
            AppCompatImageView dialogClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (dialogClose == null) {
                break missingId;
            }

            id = R.id.dialog_coin_new;
            TextView dialogCoinNew = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogCoinNew == null) {
                break missingId;
            }

            id = R.id.dialog_coin_old;
            TextView dialogCoinOld = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogCoinOld == null) {
                break missingId;
            }

            id = R.id.dialog_desc;
            TextView dialogDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogDesc == null) {
                break missingId;
            }

            // The image must exist and be an AppCompatImageView, though it is only checked and not
            // stored.
            id = R.id.dialog_img;
            AppCompatImageView dialogImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (dialogImg == null) {
                break missingId;
            }

            // A missing group layout also makes bind throw, since every lookup in this block is
            // required.
            id = R.id.dialog_recharge_group;
            ConstraintLayout dialogRechargeGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dialogRechargeGroup == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.dialog_vouchers_new;
            TextView dialogVouchersNew = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogVouchersNew == null) {
                break missingId;
            }

            id = R.id.dialog_vouchers_old;
            TextView dialogVouchersOld = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogVouchersOld == null) {
                break missingId;
            }

            // The four guidelines are checked in order one to four; if several are missing and all
            // earlier views exist, only guideline_1 appears in the message.
            id = R.id.guideline_1;
            // Each guideline must be the ConstraintLayout Guideline class; another view type under
            // these IDs fails the cast.
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline_2;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline_3;
            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline_4;
            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            // Eight children reach the binding; the other six lookups serve only as presence
            // checks.
            return new DialogRechargeBinding((ConstraintLayout) rootView, dialogBtn, dialogClose, dialogCoinNew,
                    dialogCoinOld, dialogDesc, dialogTitle, dialogVouchersNew, dialogVouchersOld);
        }
        // Resolves the failed ID to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers catching a different exception type will not
        // see it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
