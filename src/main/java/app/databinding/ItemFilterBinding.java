/*
 * Binds the item_filter chip: a LinearLayout holding a text label and a close icon. inflate
 * creates the chip and forwards the root to bind, which finds the label and then the close button.
 * getRoot returns the root for the caller to add.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/**
 * One chosen filter chip of the search result screen.
 */
public final class ItemFilterBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * This constructor is public, unlike most bindings here, so code can build a binding from views
   * it already holds without going through bind.
   */
  public ItemFilterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView label, @NonNull AppCompatImageView closeButton) {
    this.rootView = rootView;
    this.label = label;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates the chip with parent's layout params, unattached: the search result page adds it itself. */
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the chip itself rather than the parent. A non-null
    // parent still gives the chip matching layout params.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the children in order; the first one absent is named in the exception. */
  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // label is looked up before close_button, so a layout missing both names only label in the
      // exception.
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemFilterBinding((LinearLayout) rootView, label, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
