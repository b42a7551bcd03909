package dialogbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import operation.dialog.lib.R;

/**
 * Views for a dialog that has only an image and a close button. b() returns the root.
 */
public final class DialogCloseImageBinding implements y1.a {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatImageView image;

    public DialogCloseImageBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView dialogClose, @NonNull AppCompatImageView dialogImg) {
        this.rootView = rootView;
        this.close = dialogClose;
        this.image = dialogImg;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

    @NonNull
    public static DialogCloseImageBinding bind(@NonNull View rootView) {
        int id;
        // Close is checked before the image, so when both are missing, dialog_close is the id
        // reported.
        missingId:
        {
            id = R.id.dialog_close;
            AppCompatImageView dialogClose = (AppCompatImageView) q6.a.g(rootView, id);
            if (dialogClose == null) {
                break missingId;
            }

            id = R.id.dialog_img;
            AppCompatImageView dialogImg = (AppCompatImageView) q6.a.g(rootView, id);
            if (dialogImg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, unlike the FrameLayout roots of the other
            // dialogs.
            return new DialogCloseImageBinding((ConstraintLayout) rootView, dialogClose, dialogImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
