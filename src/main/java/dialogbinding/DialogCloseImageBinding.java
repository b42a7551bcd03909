/*
 * Binds a dialog layout whose ConstraintLayout root holds a close image and a main image; bind
 * requires both children and throws naming the first one it cannot find.
 */
package dialogbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnolor.app.R;

public final class DialogCloseImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatImageView image;

    /**
     * Arguments fill close and image in order; bind is the path that checks both exist before
     * calling this.
     */
    public DialogCloseImageBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView dialogClose, @NonNull AppCompatImageView dialogImg) {
        this.rootView = rootView;
        this.close = dialogClose;
        this.image = dialogImg;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCloseImageBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup leaves this block early, so the constructor runs only when both images
        // exist.
        missingId:
        {
            id = R.id.dialog_close;
            AppCompatImageView dialogClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (dialogClose == null) {
                break missingId;
            }

            id = R.id.dialog_img;
            AppCompatImageView dialogImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (dialogImg == null) {
                break missingId;
            }

            return new DialogCloseImageBinding((ConstraintLayout) rootView, dialogClose, dialogImg);
        }
        // id still holds the failed lookup here and is turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
