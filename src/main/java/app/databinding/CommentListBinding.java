/*
 * Binds the comment list screen, a CoordinatorLayout root, and keeps eight of its children as
 * final fields: the add button, the swipe refresh layout, the RecyclerView, the status layout, two
 * sort labels, the count label and the toolbar. bind requires nine ids, those eight plus the app
 * bar, checks them in a fixed order, and throws a NullPointerException naming the first one that
 * is missing. The getters at the end return some of the same field objects under the names the
 * screen uses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.velnolor.app.R;
import com.velnolor.app.widgets.ScrollChildSwipeRefreshLayout;

import group.deny.app.widgets.StatusLayout;

import androidx.viewbinding.ViewBindings;

public final class CommentListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView addComment;

  @NonNull
  public final ScrollChildSwipeRefreshLayout commentListRefresh;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final StatusLayout commentListState;

  @NonNull
  public final AppCompatTextView sortLatest;

  @NonNull
  public final AppCompatTextView sortLiked;

  @NonNull
  public final AppCompatTextView commentsSize;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The arguments are matched by position. sortLatest, sortLiked and commentsSize share one type,
   * so passing them in the wrong order still compiles but attaches the labels to the wrong fields.
   */
  public CommentListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView addComment,
      @NonNull ScrollChildSwipeRefreshLayout commentListRefresh,
      @NonNull RecyclerView commentList, @NonNull StatusLayout commentListState,
      @NonNull AppCompatTextView sortLatest, @NonNull AppCompatTextView sortLiked,
      @NonNull AppCompatTextView commentsSize, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.commentListRefresh = commentListRefresh;
    this.commentList = commentList;
    this.commentListState = commentListState;
    this.sortLatest = sortLatest;
    this.sortLiked = sortLiked;
    this.commentsSize = commentsSize;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.add_comment;
      AppCompatImageView addComment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.comment_list_refresh;
      // The cast to ScrollChildSwipeRefreshLayout comes before the null check, so a view with this
      // id but another class throws a ClassCastException rather than being reported as missing.
      ScrollChildSwipeRefreshLayout commentListRefresh = (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentListRefresh == null) {
        break missingId;
      }

      id = R.id.comment_list_rv;
      RecyclerView commentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.comment_list_state;
      StatusLayout commentListState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentListState == null) {
        break missingId;
      }

      id = R.id.comment_sort_latest;
      AppCompatTextView sortLatest = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sortLatest == null) {
        break missingId;
      }

      id = R.id.comment_sort_liked;
      AppCompatTextView sortLiked = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sortLiked == null) {
        break missingId;
      }

      id = R.id.comments_size;
      AppCompatTextView commentsSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentsSize == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The app bar must be present, but no field keeps it.
      id = com.velnolor.app.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all nine ids are found, so a root of
      // another class throws a ClassCastException here.
      return new CommentListBinding((CoordinatorLayout) rootView, addComment, commentListRefresh,
          commentList, commentListState, sortLatest, sortLiked, commentsSize, toolbar);
    }
    // The message carries the package:type/entry name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The comment list screen's names for its children. */
  @NonNull
  public final RecyclerView getCommentListView() {
    return commentList;
  }

  /**
   * Returns the same object as commentListState; because the field is final, both names refer to
   * one view for the binding's whole life.
   */
  @NonNull
  public final StatusLayout getStatusLayout() {
    return commentListState;
  }

  /**
   * sortLatest and sortLiked have the same type, so calling the wrong getter compiles; only the id
   * each field was looked up by tells them apart.
   */
  @NonNull
  public final AppCompatTextView getCommentSortLatest() {
    return sortLatest;
  }

  @NonNull
  public final AppCompatTextView getCommentSortLiked() {
    return sortLiked;
  }

  /**
   * Returns the view found under comments_size; the binding holds only that view and stores no
   * number.
   */
  @NonNull
  public final AppCompatTextView getCommentTotal() {
    return commentsSize;
  }
}
