/*
 * Binds the views of a CoordinatorLayout-rooted layout to typed final fields. bind searches under
 * rootView for eight ids in a fixed order and builds the binding only when all eight are found.
 * Otherwise it throws a NullPointerException naming the first absent id. getRoot hands back the
 * root view for the caller to display.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPreferenceBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Bound to fragment_preference_boy; confirmText, girlText and tipsText likewise come from
   * fragment_preference_confirm, fragment_preference_girl and fragment_preference_tips.
   */
  @NonNull
  public final AppCompatTextView boyText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final AppCompatTextView girlText;

  @NonNull
  public final AppCompatTextView tipsText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the arguments with no checks of its own; bind calls it only once every lookup has
   * succeeded.
   */
  public FragmentPreferenceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView boyText, @NonNull AppCompatTextView confirmText,
      @NonNull AppCompatTextView girlText, @NonNull AppCompatTextView tipsText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.boyText = boyText;
    this.confirmText = confirmText;
    this.girlText = girlText;
    this.tipsText = tipsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferenceBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id whose view came back
      // null.
      id = R.id.fragment_preference_boy;
      AppCompatTextView boyText = ViewBindings.findChildViewById(rootView, id);
      if (boyText == null) {
        break missingId;
      }

      id = R.id.fragment_preference_confirm;
      AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.fragment_preference_girl;
      AppCompatTextView girlText = ViewBindings.findChildViewById(rootView, id);
      if (girlText == null) {
        break missingId;
      }

      // These two text views and the top panel must exist for bind to succeed, but the binding
      // keeps none of them.
      id = R.id.fragment_preference_text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.fragment_preference_text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.fragment_preference_tips;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_panel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The cast runs only after every lookup passes, so a root of another type fails with a
      // ClassCastException rather than the missing-view message.
      return new FragmentPreferenceBinding((CoordinatorLayout) rootView, boyText, confirmText,
          girlText, tipsText, toolbar);
    }
    // For example, if the boy view is found but fragment_preference_confirm is not, the message
    // ends with the confirm resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
