package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Binding for item_ranking_title.xml (the ranking list's title row); its callers use only the root. */
public final class ItemRankingTitleBinding implements androidx.viewbinding.ViewBinding {
  public final TextView rootView;

  private ItemRankingTitleBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemRankingTitleBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemRankingTitleBinding((TextView) view);
  }

  @Override
  @NonNull
  public final TextView getRoot() {
    return rootView;
  }
}
