/*
 * Binds a ConstraintLayout-rooted title layout and exposes only its tv_title text view. bind has a
 * single required lookup but keeps the labeled-block pattern, so its failure path matches the
 * bindings that check several views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView title;

    public TitleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_title;
            // A null result means no view below the root carries tv_title. The break then reports
            // that id by its resource name.
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. The title's view must be an
            // AppCompatTextView, or the earlier assignment throws ClassCastException.
            return new TitleBinding((ConstraintLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
