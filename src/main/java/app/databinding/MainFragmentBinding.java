/*
 * Binds main_frag, exposing its ViewPager2 and bottom navigation bar alongside the
 * ConstraintLayout root. Callers inflate the layout and pass the root to bind. bind finds
 * main_pager, then navigation, and builds the binding only when both exist.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.velnolor.app.R;
import com.velnolor.app.widgets.bottomnavigation.LottieBottomNav;

/** View binding for layout main_frag. */
public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 mainPager;

  @NonNull
  public final LottieBottomNav navigation;

  private MainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 mainPager, @NonNull LottieBottomNav navigation) {
    this.rootView = rootView;
    this.mainPager = mainPager;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If main_pager is missing, the navigation lookup never runs, so the message names
      // main_pager even when both are absent.
      id = R.id.main_pager;
      ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.navigation;
      LottieBottomNav navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // Both fields come straight from the lookups above; the binding itself does not connect the
      // pager to the navigation bar.
      return new MainFragmentBinding((ConstraintLayout) rootView, mainPager, navigation);
    }
    // id is the lookup that just failed, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
