/*
 * Binds a close-style dialog layout rooted in a FrameLayout. bind looks up five required children
 * by resource ID and throws on the first one missing; otherwise it stores all five alongside the
 * root.
 */
package dialogbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velnolor.app.R;

public final class DialogCloseBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root returned by getRoot; bind requires the passed view to be a FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final TextView desc;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Arguments map to fields in the same order as the fields are declared, e.g. dialogImg fills
     * image.
     */
    public DialogCloseBinding(@NonNull FrameLayout rootView, @NonNull TextView dialogBtn,
                              @NonNull AppCompatImageView dialogClose, @NonNull TextView dialogDesc,
                              @NonNull AppCompatImageView dialogImg, @NonNull AppCompatTextView dialogTitle) {
        this.rootView = rootView;
        this.btn = dialogBtn;
        this.close = dialogClose;
        this.desc = dialogDesc;
        this.image = dialogImg;
        this.title = dialogTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCloseBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the error below reports the missing view.
        int id;
        missingId:
        {
            // Lookups run in a fixed order; if both button and title are absent, only dialog_btn
            // is reported because the first failure ends the search.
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

            id = R.id.dialog_desc;
            TextView dialogDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogDesc == null) {
                break missingId;
            }

            id = R.id.dialog_img;
            AppCompatImageView dialogImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (dialogImg == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            // title must be an AppCompatTextView; a plain TextView under this ID makes the cast
            // fail.
            AppCompatTextView dialogTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            return new DialogCloseBinding((FrameLayout) rootView, dialogBtn, dialogClose, dialogDesc, dialogImg,
                    dialogTitle);
        }
        // Reached only by a break; the resource name of the missing ID is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
