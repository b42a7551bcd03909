/*
 * Binds a feed detail screen rooted in a CoordinatorLayout, exposing its RecyclerView list,
 * swipe-refresh layout, status layout, reply submit text and toolbar. bind searches for six ids in
 * order and stops at the first one missing, which it reports through a NullPointerException. When
 * all six are found, it passes the views to the constructor, and getRoot returns that same root
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.velnolor.app.R;
import com.velnolor.app.widgets.ScrollChildSwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import group.deny.app.widgets.StatusLayout;

public final class FeedDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView feedList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout feedRefresh;

  @NonNull
  public final StatusLayout feedStatus;

  @NonNull
  public final AppCompatTextView replySubmit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order differs from field order: replySubmit and toolbar come first and the root
   * comes third, so a direct caller must follow this signature, not the field list.
   */
  public FeedDetailBinding(@NonNull AppCompatTextView replySubmit, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout rootView, @NonNull RecyclerView feedList,
      @NonNull ScrollChildSwipeRefreshLayout feedRefresh, @NonNull StatusLayout feedStatus) {
    this.rootView = rootView;
    this.feedList = feedList;
    this.feedRefresh = feedRefresh;
    this.feedStatus = feedStatus;
    this.replySubmit = replySubmit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.feed_detail_list;
      RecyclerView feedList = ViewBindings.findChildViewById(rootView, id);
      if (feedList == null) {
        break missingId;
      }

      id = R.id.feed_detail_refresh;
      ScrollChildSwipeRefreshLayout feedRefresh = ViewBindings.findChildViewById(rootView, id);
      if (feedRefresh == null) {
        break missingId;
      }

      id = R.id.feed_detail_status;
      StatusLayout feedStatus = ViewBindings.findChildViewById(rootView, id);
      if (feedStatus == null) {
        break missingId;
      }

      id = R.id.feed_reply_submit;
      AppCompatTextView replySubmit = ViewBindings.findChildViewById(rootView, id);
      if (replySubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel, an AppBarLayout, is required for bind to succeed but is kept in no field;
      // removing it from the layout makes every bind throw.
      id = com.velnolor.app.R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      return new FeedDetailBinding(replySubmit, toolbar, (CoordinatorLayout) rootView, feedList,
          feedRefresh, feedStatus);
    }
    // For example, if the toolbar id is absent, the block breaks with id equal to R.id.toolbar and
    // the message ends with that id's resource name; later ids such as topPanel are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
