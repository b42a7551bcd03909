/*
 * Binds the library filter dialog layout and keeps only its RadioGroup of filter options. bind
 * checks four ids in turn: the group, the all and updated-today radio buttons, and the title_tips
 * text. It throws a NullPointerException naming the first id it cannot find. The two buttons and
 * the title must be present, but the binding keeps no field for them.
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

public final class LibraryFilterDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioGroup filter;

    public LibraryFilterDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioGroup filter) {
        this.rootView = rootView;
        this.filter = filter;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LibraryFilterDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.dialog_library_filter;
            // The group is checked first. So a layout lacking both the group and a radio button
            // reports dialog_library_filter.
            RadioGroup filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.dialog_library_more_all;
            RadioButton dialogLibraryMoreAll = ViewBindings.findChildViewById(rootView, id);
            if (dialogLibraryMoreAll == null) {
                break missingId;
            }

            id = R.id.dialog_library_more_updated_today;
            RadioButton dialogLibraryMoreUpdatedToday = ViewBindings.findChildViewById(rootView, id);
            if (dialogLibraryMoreUpdatedToday == null) {
                break missingId;
            }

            id = R.id.title_tips;
            TextView titleTips = ViewBindings.findChildViewById(rootView, id);
            if (titleTips == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null. The root must also be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new LibraryFilterDialogBinding((ConstraintLayout) rootView, filter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
