/*
 * Binds the ranking page layout: a LinearLayout holding a button, a ViewPager2 for the ranking
 * pages and a MagicIndicator tab strip. inflate creates the layout and delegates to bind, which
 * returns a binding only when all three children are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.velnolor.app.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** View binding for layout home_ranking_frag. */
public final class HomeRankingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setting a click listener are available
   * without a cast.
   */
  @NonNull
  public final View rankingButton;

  @NonNull
  public final ViewPager2 rankingPager;

  @NonNull
  public final MagicIndicator rankingTab;

  private HomeRankingBinding(@NonNull LinearLayout rootView, @NonNull View rankingButton, @NonNull ViewPager2 rankingPager, @NonNull MagicIndicator rankingTab) {
    this.rootView = rootView;
    this.rankingButton = rankingButton;
    this.rankingPager = rankingPager;
    this.rankingTab = rankingTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given and then added by hand, so bind
    // always sees the layout's LinearLayout root.
    View root = inflater.inflate(R.layout.home_ranking_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order button, pager, tab. For example, a layout lacking ranking_tab
      // passes the first two lookups and then throws naming ranking_tab.
      id = R.id.ranking_button;
      View rankingButton = ViewBindings.findChildViewById(rootView, id);
      if (rankingButton == null) {
        break missingId;
      }

      id = R.id.ranking_pager;
      ViewPager2 rankingPager = ViewBindings.findChildViewById(rootView, id);
      if (rankingPager == null) {
        break missingId;
      }

      id = R.id.ranking_tab;
      MagicIndicator rankingTab = ViewBindings.findChildViewById(rootView, id);
      if (rankingTab == null) {
        break missingId;
      }

      return new HomeRankingBinding((LinearLayout) rootView, rankingButton, rankingPager, rankingTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
