/*
 * Binds the views of a book dialog layout whose root is a ConstraintLayout. The static bind method
 * looks up each required child by resource ID in a fixed order and stops at the first one missing,
 * throwing with its resource name. When every child is found, it casts the root and builds the
 * binding. Two group layouts must exist for bind to succeed, but they are not stored as fields.
 */
package dialogbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnolor.app.R;
import operation.dialog.lib.widgets.RoundImageView;

public final class DialogBookBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root view returned by getRoot; bind casts the view it is given to this type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final RoundImageView cover;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatTextView gems;

    @NonNull
    public final AppCompatTextView score;

    @NonNull
    public final TextView views;

    /**
     * Parameters come in a different order from the fields: dialogBtn, the sixth argument, fills
     * btn, and imgDialog6BookGems, the last, fills gems.
     */
    public DialogBookBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView dialogBookCover,
                             @NonNull TextView dialogBookName, @NonNull AppCompatTextView dialogBookScore,
                             @NonNull TextView dialogBookViews, @NonNull TextView dialogBtn,
                             @NonNull AppCompatImageView dialogClose, @NonNull TextView dialogTitle,
                             @NonNull AppCompatTextView imgDialog6BookGems) {
        this.rootView = rootView;
        this.btn = dialogBtn;
        this.cover = dialogBookCover;
        this.close = dialogClose;
        this.name = dialogBookName;
        this.title = dialogTitle;
        this.gems = imgDialog6BookGems;
        this.score = dialogBookScore;
        this.views = dialogBookViews;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBookBinding bind(@NonNull View rootView) {
        // Always holds the ID of the latest lookup, so after a break it names exactly the view
        // that was missing.
        int id;
        // A null lookup breaks out of this labeled block, skipping the return and reaching the
        // throw below.
        missingId:
        {
            // Required only for its presence; this group is checked but never passed to the
            // constructor.
            id = R.id.bg_dialog_6_book_group;
            ConstraintLayout bgDialog6BookGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bgDialog6BookGroup == null) {
                break missingId;
            }

            id = R.id.dialog_book_cover;
            RoundImageView dialogBookCover = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (dialogBookCover == null) {
                break missingId;
            }

            id = R.id.dialog_book_group;
            ConstraintLayout dialogBookGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dialogBookGroup == null) {
                break missingId;
            }

            id = R.id.dialog_book_name;
            TextView dialogBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogBookName == null) {
                break missingId;
            }

            id = R.id.dialog_book_score;
            AppCompatTextView dialogBookScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogBookScore == null) {
                break missingId;
            }

            id = R.id.dialog_book_views;
            TextView dialogBookViews = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogBookViews == null) {
                break missingId;
            }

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

            id = R.id.dialog_title;
            TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.img_dialog_6_book_gems;
            AppCompatTextView imgDialog6BookGems = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (imgDialog6BookGems == null) {
                break missingId;
            }

            // The root cast runs only after every child is found, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view error.
            return new DialogBookBinding((ConstraintLayout) rootView, dialogBookCover, dialogBookName,
                    dialogBookScore, dialogBookViews, dialogBtn, dialogClose, dialogTitle, imgDialog6BookGems);
        }
        // getResourceName gives the full package:type/entry form, so a missing cover, for example,
        // is reported by a name ending in id/dialog_book_cover.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, not as a null return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
