/*
 * Wraps a book index screen's layout, rooted in a CoordinatorLayout, so callers get typed
 * references to its cover image, title, back button, chapter ListView, refresh layout and status
 * layout. The static bind method is the entry point. It looks up eleven ids in a fixed order under
 * the given root and fails on the first one that is absent. Only when all eleven are found does it
 * build the instance through the constructor. The final fields are set once and never change, and
 * getRoot hands back the same root that was passed to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.velnolor.app.R;
import com.velnolor.app.widgets.ScrollChildSwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import group.deny.app.widgets.StatusLayout;

public final class BookIndexBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout downloadBook;

  @NonNull
  public final ShapeableImageView bookImage;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ListView chapterList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Only stores views that were already found; it does no lookup or null check of its own, so a
   * direct caller that bypasses bind must supply every view itself.
   */
  public BookIndexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout downloadBook, @NonNull ShapeableImageView bookImage,
      @NonNull TextView bookTitle, @NonNull ImageView backButton, @NonNull ListView chapterList,
      @NonNull ScrollChildSwipeRefreshLayout refreshLayout, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.downloadBook = downloadBook;
    this.bookImage = bookImage;
    this.bookTitle = bookTitle;
    this.backButton = backButton;
    this.chapterList = chapterList;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookIndexBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is updated before each lookup, so when a break leaves this block it still holds the id
    // that came back null, and the message below names that resource.
    missingId: {
      id = R.id.btn_download;
      // btn_download, content_title, iv_download and topPanel must exist for bind to succeed, but
      // no field keeps them; a layout missing any one of them still makes bind throw.
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.download_book;
      ConstraintLayout downloadBook = ViewBindings.findChildViewById(rootView, id);
      if (downloadBook == null) {
        break missingId;
      }

      id = R.id.index_book_image;
      ShapeableImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.index_book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.index_left_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.index_list_list;
      ListView chapterList = ViewBindings.findChildViewById(rootView, id);
      if (chapterList == null) {
        break missingId;
      }

      id = R.id.index_list_refresh;
      ScrollChildSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.index_list_state;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = com.velnolor.app.R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // CoordinatorLayout throws ClassCastException here rather than the missing-view error.
      return new BookIndexBinding((CoordinatorLayout) rootView, downloadBook, bookImage, bookTitle,
          backButton, chapterList, refreshLayout, statusLayout);
    }
    // Reached only through a break. For example, if index_list_list is absent, id still equals
    // R.id.index_list_list, and the message ends with that resource's full name in
    // package:id/index_list_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
