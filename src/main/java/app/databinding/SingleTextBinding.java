/*
 * Wraps a layout whose root is a single TextView. bind does no id lookups; it only checks the view
 * for null and casts it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public SingleTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        return new SingleTextBinding((TextView) rootView);
    }
}
