/*
 * Binds a privileges row with an icon, a title text and a description text. bind looks up
 * ic_privileges, tv_privileges and tv_privileges_des in that order. It keeps all three and throws
 * a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBinding;

public final class PrivilegesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from ic_privileges. privilegesText comes from tv_privileges, while tvPrivilegesDes
     * keeps its id's name.
     */
    @NonNull
    public final AppCompatImageView privilegesIcon;

    @NonNull
    public final AppCompatTextView privilegesText;

    @NonNull
    public final AppCompatTextView tvPrivilegesDes;

    public PrivilegesBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView privilegesIcon, @NonNull AppCompatTextView privilegesText,
            @NonNull AppCompatTextView tvPrivilegesDes) {
        this.rootView = rootView;
        this.privilegesIcon = privilegesIcon;
        this.privilegesText = privilegesText;
        this.tvPrivilegesDes = tvPrivilegesDes;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivilegesBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // If the icon is missing, the message names ic_privileges and the text views are not
            // searched. The icon's view must be an AppCompatImageView, or the assignment cast
            // throws ClassCastException.
            id = R.id.ic_privileges;
            AppCompatImageView icPrivileges = ViewBindings.findChildViewById(rootView, id);
            if (icPrivileges == null) {
                break missingId;
            }

            id = R.id.tv_privileges;
            AppCompatTextView tvPrivileges = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivileges == null) {
                break missingId;
            }

            id = R.id.tv_privileges_des;
            AppCompatTextView tvPrivilegesDes = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivilegesDes == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new PrivilegesBinding((ConstraintLayout) rootView, icPrivileges, tvPrivileges, tvPrivilegesDes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
