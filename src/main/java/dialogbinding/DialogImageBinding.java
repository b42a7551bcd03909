/*
 * Binds an image dialog whose root is a FrameLayout. bind finds the button, description, rounded
 * image and title by resource ID and throws on the first one absent. It stores the root twice: as
 * rootView and as container.
 */
package dialogbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;

import com.velnolor.app.R;
import operation.dialog.lib.widgets.RoundImageView;

public final class DialogImageBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final TextView desc;

    @NonNull
    public final RoundImageView image;

    /**
     * When built by bind this is the same object as rootView, not a separate child.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Fields are filled in argument order; a caller building the binding directly may pass a
     * container other than the root.
     */
    public DialogImageBinding(@NonNull FrameLayout rootView, @NonNull TextView dialogBtn,
                              @NonNull TextView dialogDesc, @NonNull RoundImageView dialogImg, @NonNull FrameLayout container,
                              @NonNull AppCompatTextView dialogTitle) {
        this.rootView = rootView;
        this.btn = dialogBtn;
        this.desc = dialogDesc;
        this.image = dialogImg;
        this.container = container;
        this.title = dialogTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.dialog_btn;
            TextView dialogBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogBtn == null) {
                break missingId;
            }

            id = R.id.dialog_desc;
            TextView dialogDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogDesc == null) {
                break missingId;
            }

            id = R.id.dialog_img;
            RoundImageView dialogImg = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (dialogImg == null) {
                break missingId;
            }

            // The root cast happens before the title lookup, so a non-FrameLayout root throws
            // ClassCastException even if the title is missing.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = R.id.dialog_title;
            // Expected to be an AppCompatTextView; a different view class under dialog_title fails
            // this cast.
            AppCompatTextView dialogTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            return new DialogImageBinding((FrameLayout) rootView, dialogBtn, dialogDesc, dialogImg, frameLayout,
                    dialogTitle);
        }
        // Turns the last looked-up ID into its resource name to say which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
