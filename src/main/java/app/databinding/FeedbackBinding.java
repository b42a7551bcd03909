/*
 * Binds the feedback screen: a CoordinatorLayout root with an app bar, a toolbar, a content
 * FrameLayout and two action text views. bind requires all five children, checks them in order and
 * throws with the first missing id's resource name. Otherwise it builds the binding from the cast
 * root. The root is exposed as both rootView and root, one object under two names.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.velnolor.app.R;

public final class FeedbackBinding implements androidx.viewbinding.ViewBinding {
  public final CoordinatorLayout rootView;

  // The root view under the name the feedback screen reads.
  public final CoordinatorLayout root;

  public final FrameLayout container;

  public final TextView feedbackAction;

  public final TextView feedbackActionMine;

  public final Toolbar toolbar;

  /**
   * root is copied from rootView rather than taken as a separate argument, so the two can never
   * refer to different views.
   */
  public FeedbackBinding(CoordinatorLayout rootView, FrameLayout container,
      TextView feedbackAction, TextView feedbackActionMine,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.root = rootView;
    this.container = container;
    this.feedbackAction = feedbackAction;
    this.feedbackActionMine = feedbackActionMine;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // appbar_layout must be present for bind to succeed, even though no field exposes it. It is
      // checked first, so a layout lacking it reports this id whatever else is missing.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(view, R.id.appbar_layout);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(view, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.feedback_action;
      TextView feedbackAction = ViewBindings.findChildViewById(view, R.id.feedback_action);
      if (feedbackAction == null) {
        break missingId;
      }

      id = R.id.feedback_action_mine;
      TextView feedbackActionMine = ViewBindings.findChildViewById(view, R.id.feedback_action_mine);
      if (feedbackActionMine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens only after all lookups. A root of the wrong type therefore throws
      // ClassCastException only once every child has been found.
      return new FeedbackBinding((CoordinatorLayout) view, container, feedbackAction,
          feedbackActionMine, toolbar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
