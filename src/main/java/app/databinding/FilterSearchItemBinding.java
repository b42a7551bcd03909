package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBinding;

public final class FilterSearchItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public FilterSearchItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates item_filter_search with no parent and without attaching it. The root's layout_
     * attributes from the XML are therefore not applied.
     */
    public static FilterSearchItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_filter_search, null, false));
    }

    @NonNull
    public static FilterSearchItemBinding bind(@NonNull View rootView) {
        // Same null rule as the other single-view bindings. The root must be a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FilterSearchItemBinding((TextView) rootView);
    }

    /** The chip's text view (the layout's root), the name the filter panel reads it by. */
    @NonNull
    public final TextView getText() {
        return rootView;
    }
}
