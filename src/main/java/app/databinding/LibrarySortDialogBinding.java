/*
 * Binds the library sort dialog layout and exposes only its RadioGroup of sort orders. bind
 * requires five views in a fixed order: the default, recent-reading and time-updated radio
 * buttons, then the dialog_library_sort group, then title_tips. It throws a NullPointerException
 * naming the first missing id. Only the group is kept; the other four are presence checks.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBinding;

public final class LibrarySortDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioGroup sortGroup;

    public LibrarySortDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioGroup sortGroup) {
        this.rootView = rootView;
        this.sortGroup = sortGroup;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LibrarySortDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The buttons are checked before their group, so when the group and a button are both
            // missing the message names the button. Example: with dialog_library_more_default and
            // dialog_library_sort both absent, the message names dialog_library_more_default.
            id = R.id.dialog_library_more_default;
            RadioButton dialogLibraryMoreDefault = ViewBindings.findChildViewById(rootView, id);
            if (dialogLibraryMoreDefault == null) {
                break missingId;
            }

            id = R.id.dialog_library_more_recent_reading;
            RadioButton dialogLibraryMoreRecentReading = ViewBindings.findChildViewById(rootView, id);
            if (dialogLibraryMoreRecentReading == null) {
                break missingId;
            }

            id = R.id.dialog_library_more_time_updated;
            RadioButton dialogLibraryMoreTimeUpdated = ViewBindings.findChildViewById(rootView, id);
            if (dialogLibraryMoreTimeUpdated == null) {
                break missingId;
            }

            id = R.id.dialog_library_sort;
            RadioGroup sortGroup = ViewBindings.findChildViewById(rootView, id);
            if (sortGroup == null) {
                break missingId;
            }

            id = R.id.title_tips;
            TextView titleTips = ViewBindings.findChildViewById(rootView, id);
            if (titleTips == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. A mismatch throws ClassCastException, not the
            // missing-view message.
            return new LibrarySortDialogBinding((ConstraintLayout) rootView, sortGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
