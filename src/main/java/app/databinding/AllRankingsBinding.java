/*
 * Binds a ConstraintLayout root that must hold a descendant with id store_item_all_rankings. bind
 * checks for that child and throws, naming the id, when it is absent; getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnolor.app.R;

public final class AllRankingsBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public AllRankingsBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static AllRankingsBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.store_item_all_rankings;
      LinearLayoutCompat allRankings = ViewBindings.findChildViewById(view, R.id.store_item_all_rankings);
      if (allRankings == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new AllRankingsBinding((ConstraintLayout) view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
