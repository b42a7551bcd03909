/*
 * Binds a ConstraintLayout footer root that must contain an image with id item_footer_loading and
 * a layout with id store_item_change. bind checks both in that order and throws on the first one
 * missing, naming it. The returned binding exposes the root through getRoot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnolor.app.R;

public final class ItemFooterLoadingBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public ItemFooterLoadingBinding(ConstraintLayout rootView, AppCompatImageView ivLoading) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemFooterLoadingBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.item_footer_loading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(view, R.id.item_footer_loading);
      if (ivLoading == null) {
        break missingId;
      }

      // store_item_change is checked second, so if both children are absent the message names
      // item_footer_loading.
      id = R.id.store_item_change;
      LinearLayoutCompat layoutTry = ViewBindings.findChildViewById(view, R.id.store_item_change);
      if (layoutTry == null) {
        break missingId;
      }

      return new ItemFooterLoadingBinding((ConstraintLayout) view, ivLoading);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
