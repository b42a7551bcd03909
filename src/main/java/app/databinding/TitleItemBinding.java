/*
 * Binds item_home_recommend_title_new, a ConstraintLayout row with a title, subtitle, arrow,
 * refresh image, a LimitChronometer and two generic views. Either inflate overload builds the tree
 * and passes it to bind. bind resolves the seven children in order, stops at the first one missing
 * and throws with its name; otherwise it hands them to the private constructor, so a returned
 * binding has no null fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import com.velnolor.app.widgets.LimitChronometer;

/** View binding for layout item_home_recommend_title_new. */
public final class TitleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so a click listener can be set on it but anything type-specific needs a
   * cast.
   */
  @NonNull
  public final View clickable;

  @NonNull
  public final ImageView refresh;

  /**
   * Also typed as View; only View methods are reachable without a cast.
   */
  @NonNull
  public final View storeItemChange;

  /**
   * Typed as the app's own LimitChronometer, so the bound view must be that class or a subclass of
   * it.
   */
  @NonNull
  public final LimitChronometer storeItemTitleDiscountChronometer;

  @NonNull
  public final ImageView storeItemTitleNameArrow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleName;

  /**
   * Private, so only bind, after every lookup has succeeded, creates instances.
   */
  private TitleItemBinding(@NonNull ConstraintLayout rootView, @NonNull View clickable, @NonNull ImageView refresh, @NonNull View storeItemChange, @NonNull LimitChronometer storeItemTitleDiscountChronometer, @NonNull ImageView storeItemTitleNameArrow, @NonNull TextView subtitle, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.clickable = clickable;
    this.refresh = refresh;
    this.storeItemChange = storeItemChange;
    this.storeItemTitleDiscountChronometer = storeItemTitleDiscountChronometer;
    this.storeItemTitleNameArrow = storeItemTitleNameArrow;
    this.subtitle = subtitle;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; the root is added with addView below, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_home_recommend_title_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it still names the view that came back
    // null; if the subtitle is absent, id is R.id.subtitle and the title lookup never runs.
    missingId: {
      id = R.id.clickable;
      View clickable = ViewBindings.findChildViewById(rootView, id);
      if (clickable == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.store_item_change;
      View storeItemChange = ViewBindings.findChildViewById(rootView, id);
      if (storeItemChange == null) {
        break missingId;
      }

      id = R.id.store_item_title_discount_chronometer;
      // findChildViewById searches below the root only, so the chronometer must be a descendant,
      // not the root itself.
      LimitChronometer storeItemTitleDiscountChronometer = ViewBindings.findChildViewById(rootView, id);
      if (storeItemTitleDiscountChronometer == null) {
        break missingId;
      }

      id = R.id.store_item_title_name_arrow;
      ImageView storeItemTitleNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (storeItemTitleNameArrow == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seven children were found;
      // another root type throws ClassCastException.
      return new TitleItemBinding((ConstraintLayout) rootView, clickable, refresh, storeItemChange, storeItemTitleDiscountChronometer, storeItemTitleNameArrow, subtitle, titleName);
    }
    // Converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
