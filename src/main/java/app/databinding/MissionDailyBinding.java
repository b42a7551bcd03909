/*
 * Binds a daily mission row: a name text, a CustomDrawableTextView description, a progress bar, a
 * FrameLayout button plus separate image and text views named for it, and a top divider view. bind
 * resolves seven ids under the root in a fixed order and keeps all of them, so each field maps to
 * one mission_daily_* or top_line view. The first id that cannot be found is turned into its
 * resource name and thrown as a NullPointerException, and no binding is built. There is no inflate
 * method, so callers inflate the layout and pass its root to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;
import com.velnolor.app.widgets.CustomDrawableTextView;

import androidx.viewbinding.ViewBinding;

public final class MissionDailyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout dailyButton;

    @NonNull
    public final ImageView dailyButtonImage;

    @NonNull
    public final TextView dailyButtonText;

    /**
     * A project widget type. The lookup's generic result is cast on assignment, so a plain
     * TextView under mission_daily_desc would fail with ClassCastException.
     */
    @NonNull
    public final CustomDrawableTextView dailyDesc;

    @NonNull
    public final TextView dailyName;

    @NonNull
    public final ProgressBar dailyProgress;

    /**
     * Typed as plain View, so any view class under top_line satisfies the lookup.
     */
    @NonNull
    public final View topLine;

    public MissionDailyBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout dailyButton,
            @NonNull ImageView dailyButtonImage, @NonNull TextView dailyButtonText,
            @NonNull CustomDrawableTextView dailyDesc, @NonNull TextView dailyName,
            @NonNull ProgressBar dailyProgress, @NonNull View topLine) {
        this.rootView = rootView;
        this.dailyButton = dailyButton;
        this.dailyButtonImage = dailyButtonImage;
        this.dailyButtonText = dailyButtonText;
        this.dailyDesc = dailyDesc;
        this.dailyName = dailyName;
        this.dailyProgress = dailyProgress;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MissionDailyBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run from the button first to top_line last. A layout missing both
            // mission_daily_progress and top_line reports mission_daily_progress, because the
            // break stops at the first null.
            id = R.id.mission_daily_button;
            FrameLayout dailyButton = ViewBindings.findChildViewById(rootView, id);
            if (dailyButton == null) {
                break missingId;
            }

            id = R.id.mission_daily_button_image;
            ImageView dailyButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (dailyButtonImage == null) {
                break missingId;
            }

            id = R.id.mission_daily_button_text;
            TextView dailyButtonText = ViewBindings.findChildViewById(rootView, id);
            if (dailyButtonText == null) {
                break missingId;
            }

            id = R.id.mission_daily_desc;
            CustomDrawableTextView dailyDesc = ViewBindings.findChildViewById(rootView, id);
            if (dailyDesc == null) {
                break missingId;
            }

            id = R.id.mission_daily_name;
            TextView dailyName = ViewBindings.findChildViewById(rootView, id);
            if (dailyName == null) {
                break missingId;
            }

            id = R.id.mission_daily_progress;
            ProgressBar dailyProgress = ViewBindings.findChildViewById(rootView, id);
            if (dailyProgress == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // The root itself is not looked up by id. It must be a ConstraintLayout, or this cast
            // throws ClassCastException.
            return new MissionDailyBinding((ConstraintLayout) rootView, dailyButton, dailyButtonImage,
                    dailyButtonText, dailyDesc, dailyName, dailyProgress, topLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
