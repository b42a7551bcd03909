/*
 * Binds a ConstraintLayout-rooted title layout to typed fields: the root, exposed both as rootView
 * and as contentLayout, and one text view. bind also requires store_item_title_more, which it does
 * not keep, and throws a NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class StoreItemTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the root view itself, not a child. bind casts it before any lookup, so a root of
   * another type fails with a ClassCastException before any id is checked.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleNameText;

  public StoreItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleNameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleNameText = titleNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemTitleBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one is reported by its resource name.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.store_item_title_more;
      LinearLayoutCompat storeItemTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (storeItemTitleMore == null) {
        break missingId;
      }

      // titleNameText is the only child this binding keeps.
      id = R.id.store_item_title_name;
      AppCompatTextView titleNameText = ViewBindings.findChildViewById(rootView, id);
      if (titleNameText == null) {
        break missingId;
      }

      return new StoreItemTitleBinding((ConstraintLayout) rootView, contentLayout, titleNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
