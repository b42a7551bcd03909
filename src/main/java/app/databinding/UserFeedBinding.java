/*
 * Binds a user feed screen with a CoordinatorLayout root: a header text, a toolbar, a RecyclerView
 * list, a ScrollChildSwipeRefreshLayout and a StatusLayout. bind searches six ids in order,
 * including the topPanel app bar. It throws with the resource name of the first one absent;
 * otherwise it builds the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.velnolor.app.R;
import com.velnolor.app.widgets.ScrollChildSwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import group.deny.app.widgets.StatusLayout;

public final class UserFeedBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refresh;

  @NonNull
  public final StatusLayout status;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor takes headerText and toolbar before rootView, unlike the field order, so calls
   * must follow this parameter list rather than the field list.
   */
  public UserFeedBinding(@NonNull AppCompatTextView headerText, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout rootView, @NonNull RecyclerView list,
      @NonNull ScrollChildSwipeRefreshLayout refresh, @NonNull StatusLayout status) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.list = list;
    this.refresh = refresh;
    this.status = status;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feed_header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel must be present for bind to return. It is searched between toolbar and the list,
      // so a missing app bar is reported before the list, refresh and status views are checked.
      id = com.velnolor.app.R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.user_feed_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.user_feed_refresh;
      ScrollChildSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.user_feed_status;
      StatusLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is the last step; a root of another type throws
      // ClassCastException even though all children were found.
      return new UserFeedBinding(headerText, toolbar, (CoordinatorLayout) rootView, list, refresh,
          status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
