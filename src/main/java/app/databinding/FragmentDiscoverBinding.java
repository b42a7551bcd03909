/*
 * Holds typed references to the views of the discover_frag layout so callers avoid repeated id
 * lookups. The three-argument inflate builds the view tree and hands its root to bind; the
 * one-argument form delegates to it. bind finds each required child by id in a fixed order and
 * fails fast on the first one missing. Every field is final and set once in the private
 * constructor. Both mainTypePager and viewPager point at one ViewPager2, so changes made through
 * either name are seen through the other.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.velnolor.app.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** View binding for layout discover_frag. */
public final class FragmentDiscoverBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to CoordinatorLayout after all
   * children are found, so a root of another type throws ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View headerButton;

  @NonNull
  public final View headerEntry;

  @NonNull
  public final TextView imgMainMessageRedDot;

  @NonNull
  public final ImageView imgMainSearch;

  @NonNull
  public final LottieAnimationView lottieMessage;

  @NonNull
  public final LottieAnimationView lottieRewards;

  @NonNull
  public final ViewPager2 mainTypePager;

  /** The same pager (mainTypePager), under the name the tab click listener uses. */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final MagicIndicator mainTypeTab;

  private FragmentDiscoverBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull View headerButton, @NonNull View headerEntry, @NonNull TextView imgMainMessageRedDot, @NonNull ImageView imgMainSearch, @NonNull LottieAnimationView lottieMessage, @NonNull LottieAnimationView lottieRewards, @NonNull ViewPager2 mainTypePager, @NonNull MagicIndicator mainTypeTab) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headerButton = headerButton;
    this.headerEntry = headerEntry;
    this.imgMainMessageRedDot = imgMainMessageRedDot;
    this.imgMainSearch = imgMainSearch;
    this.lottieMessage = lottieMessage;
    this.lottieRewards = lottieRewards;
    this.mainTypePager = mainTypePager;
    // Assigned from the same argument as mainTypePager, so both fields always refer to one pager
    // object; the layout has no second pager behind this name.
    this.viewPager = mainTypePager;
    this.mainTypeTab = mainTypeTab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so inflate returns the layout's own root rather
    // than the parent, while parent still supplies layout params. Attaching is then done by hand
    // below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.discover_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this labeled block leaves id
    // naming the first required child not found. Because lookups run in this order, only that
    // first one is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.header_button;
      View headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) {
        break missingId;
      }

      id = R.id.header_entry;
      View headerEntry = ViewBindings.findChildViewById(rootView, id);
      if (headerEntry == null) {
        break missingId;
      }

      id = R.id.img_main_message_red_dot;
      TextView imgMainMessageRedDot = ViewBindings.findChildViewById(rootView, id);
      if (imgMainMessageRedDot == null) {
        break missingId;
      }

      id = R.id.img_main_search;
      ImageView imgMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgMainSearch == null) {
        break missingId;
      }

      id = R.id.lottie_message;
      LottieAnimationView lottieMessage = ViewBindings.findChildViewById(rootView, id);
      if (lottieMessage == null) {
        break missingId;
      }

      id = R.id.lottie_rewards;
      LottieAnimationView lottieRewards = ViewBindings.findChildViewById(rootView, id);
      if (lottieRewards == null) {
        break missingId;
      }

      id = R.id.main_type_pager;
      ViewPager2 mainTypePager = ViewBindings.findChildViewById(rootView, id);
      if (mainTypePager == null) {
        break missingId;
      }

      id = R.id.main_type_tab;
      MagicIndicator mainTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTypeTab == null) {
        break missingId;
      }

      return new FragmentDiscoverBinding((CoordinatorLayout) rootView, appBarLayout, headerButton, headerEntry, imgMainMessageRedDot, imgMainSearch, lottieMessage, lottieRewards, mainTypePager, mainTypeTab);
    }
    // Turns the numeric id into its resource name for a readable message. For example, a layout
    // that has every earlier view but lacks main_type_tab reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
