/*
 * Binds filter_chip, a LinearLayout row with a remove image and a tag text. Three inflate
 * overloads all lead to the one that inflates unattached, optionally adds the root to the parent
 * and then calls bind. bind finds remove_button, then tag_text, and fails on the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout filter_chip. */
public final class FilterChipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView tagText;

  private FilterChipBinding(@NonNull LinearLayout rootView, @NonNull ImageView removeButton, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterChipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /** Inflated with the parent's layout params, not attached: the caller adds the root itself. */
  @NonNull
  public static FilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Same as passing false explicitly, so a null parent is accepted here.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_chip, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterChipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view under remove_button that is not an ImageView fails with ClassCastException at this
      // assignment.
      id = R.id.remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new FilterChipBinding((LinearLayout) rootView, removeButton, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
