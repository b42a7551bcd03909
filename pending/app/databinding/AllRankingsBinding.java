package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnolor.app.R;

/**
 * Holds only the root, but bind still requires store_item_all_rankings and throws when it is
 * absent.
 */
public final class AllRankingsBinding implements y1.a {
  public final ConstraintLayout rootView;

  public AllRankingsBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static AllRankingsBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.store_item_all_rankings;
      LinearLayoutCompat allRankings = q6.a.g(view, R.id.store_item_all_rankings);
      if (allRankings == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here after the lookup
      // succeeds.
      return new AllRankingsBinding((ConstraintLayout) view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View b() {
    return rootView;
  }
}
