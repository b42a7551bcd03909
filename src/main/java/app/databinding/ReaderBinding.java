/*
 * Binds the views of a CustomDrawerLayout-rooted reader layout to typed final fields. bind checks
 * thirty-four ids under rootView in a fixed order and wraps two of the found views in their own
 * binding classes. If an id is absent, it throws a NullPointerException naming the first one. Two
 * plain views are checked but not kept, and the reader_toolbar_setting_more binding is built only
 * for its check. The root doubles as drawerLayout, and readerCatalog doubles as chapterList, so
 * each of those field pairs shares one object. getRoot returns the drawer.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.velnolor.app.R;
import com.velnolor.app.ui.reader.GuideLayout;
import com.velnolor.app.ui.reader.ReaderSettingView;
import com.velnolor.app.ui.reader.mark.CustomDrawerLayout;
import com.velnolor.app.widgets.LimitChronometer;
import com.velnolor.app.widgets.LoadingView;
import com.welvano.app.view.ReaderView;

import group.deny.app.reader.InsetsHeaderLayout;
import group.deny.app.widgets.StatusLayout;

import androidx.viewbinding.ViewBindings;

public final class ReaderBinding implements ViewBinding {
  @NonNull
  public final CustomDrawerLayout rootView;

  /**
   * Bound to book_mark_view; bookmarkStatusLayout and bookmarksList come from
   * bookmark_status_layout and bookmarks_list.
   */
  @NonNull
  public final LinearLayout bookMarkView;

  @NonNull
  public final StatusLayout bookmarkStatusLayout;

  @NonNull
  public final RecyclerView bookmarksList;

  /**
   * Bound to chapters_total_des. drawerViewContent, giftSuccessFrame, giftSuccessImage,
   * guideLayout, indexBookImage, limitTime and readerBookName likewise match their ids written in
   * snake case.
   */
  @NonNull
  public final TextView chaptersTotalDes;

  @NonNull
  public final FrameLayout drawerViewContent;

  @NonNull
  public final FrameLayout giftSuccessFrame;

  @NonNull
  public final AppCompatImageView giftSuccessImage;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final ShapeableImageView indexBookImage;

  @NonNull
  public final LimitChronometer limitTime;

  @NonNull
  public final TextView readerBookName;

  /**
   * Bound to reader_bottomPanel, the one id here written in camel case. The reader_bottom_card
   * lookup just before it is required but not stored.
   */
  @NonNull
  public final ConstraintLayout readerBottomPanel;

  @NonNull
  public final ListView readerCatalog;

  @NonNull
  public final AppCompatTextView readerCatalogCurrentChapter;

  @NonNull
  public final InsetsHeaderLayout readerCatalogPanel;

  /**
   * Bound to reader_catalog_position_pointer; the Top and Bottom text fields come from the same id
   * with _top and _bottom added.
   */
  @NonNull
  public final FrameLayout readerCatalogPositionPointer;

  @NonNull
  public final AppCompatTextView readerCatalogPositionPointerBottom;

  @NonNull
  public final AppCompatTextView readerCatalogPositionPointerTop;

  @NonNull
  public final StatusLayout readerCatalogState;

  /**
   * This is not a child lookup but the root view itself, so when bind builds the binding it is the
   * same object as rootView.
   */
  @NonNull
  public final CustomDrawerLayout drawerLayout;

  /** The catalog list (readerCatalog), under the name the menu's chapter jump reads. */
  @NonNull
  public final ListView chapterList;

  /**
   * A nested binding, made by passing the reader_guider view to ReaderGuiderBinding.bind, rather
   * than a view.
   */
  @NonNull
  public final ReaderGuiderBinding guiderBinding;

  @NonNull
  public final LoadingView readerLoadingIndicator;

  @NonNull
  public final ReaderView readerPageView;

  /**
   * Bound to reader_setting_add_library_container; the reader_setting_add_library_text view is
   * required by bind but not stored.
   */
  @NonNull
  public final FrameLayout readerSettingAddLibraryContainer;

  @NonNull
  public final FrameLayout readerSettingBackground;

  @NonNull
  public final FrameLayout readerSettingOutline;

  @NonNull
  public final ReaderSettingView readerSettingView;

  /**
   * Bound to reader_status. It is a different StatusLayout from readerCatalogState and
   * bookmarkStatusLayout, since each is found under its own id.
   */
  @NonNull
  public final StatusLayout readerStatus;

  /**
   * Bound to table_content; tableMark comes from table_mark.
   */
  @NonNull
  public final AppCompatTextView tableContent;

  @NonNull
  public final AppCompatTextView tableMark;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound to topPanel, the last view bind checks.
   */
  @NonNull
  public final AppBarLayout topPanel;

  /**
   * Stores each argument as given and also copies readerCatalog into chapterList, with no checks
   * of its own; bind calls it only after every lookup succeeds.
   */
  public ReaderBinding(@NonNull CustomDrawerLayout rootView, @NonNull LinearLayout bookMarkView,
      @NonNull StatusLayout bookmarkStatusLayout, @NonNull RecyclerView bookmarksList,
      @NonNull TextView chaptersTotalDes, @NonNull FrameLayout drawerViewContent,
      @NonNull FrameLayout giftSuccessFrame, @NonNull AppCompatImageView giftSuccessImage,
      @NonNull GuideLayout guideLayout, @NonNull ShapeableImageView indexBookImage,
      @NonNull LimitChronometer limitTime, @NonNull TextView readerBookName,
      @NonNull ConstraintLayout readerBottomPanel, @NonNull ListView readerCatalog,
      @NonNull AppCompatTextView readerCatalogCurrentChapter,
      @NonNull InsetsHeaderLayout readerCatalogPanel,
      @NonNull FrameLayout readerCatalogPositionPointer,
      @NonNull AppCompatTextView readerCatalogPositionPointerBottom,
      @NonNull AppCompatTextView readerCatalogPositionPointerTop,
      @NonNull StatusLayout readerCatalogState, @NonNull CustomDrawerLayout drawerLayout,
      @NonNull ReaderGuiderBinding guiderBinding, @NonNull LoadingView readerLoadingIndicator,
      @NonNull ReaderView readerPageView,
      @NonNull FrameLayout readerSettingAddLibraryContainer,
      @NonNull FrameLayout readerSettingBackground, @NonNull FrameLayout readerSettingOutline,
      @NonNull ReaderSettingView readerSettingView, @NonNull StatusLayout readerStatus,
      @NonNull AppCompatTextView tableContent, @NonNull AppCompatTextView tableMark,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout topPanel) {
    this.rootView = rootView;
    this.bookMarkView = bookMarkView;
    this.bookmarkStatusLayout = bookmarkStatusLayout;
    this.bookmarksList = bookmarksList;
    this.chaptersTotalDes = chaptersTotalDes;
    this.drawerViewContent = drawerViewContent;
    this.giftSuccessFrame = giftSuccessFrame;
    this.giftSuccessImage = giftSuccessImage;
    this.guideLayout = guideLayout;
    this.indexBookImage = indexBookImage;
    this.limitTime = limitTime;
    this.readerBookName = readerBookName;
    this.readerBottomPanel = readerBottomPanel;
    this.readerCatalog = readerCatalog;
    this.chapterList = readerCatalog;
    this.readerCatalogCurrentChapter = readerCatalogCurrentChapter;
    this.readerCatalogPanel = readerCatalogPanel;
    this.readerCatalogPositionPointer = readerCatalogPositionPointer;
    this.readerCatalogPositionPointerBottom = readerCatalogPositionPointerBottom;
    this.readerCatalogPositionPointerTop = readerCatalogPositionPointerTop;
    this.readerCatalogState = readerCatalogState;
    this.drawerLayout = drawerLayout;
    this.guiderBinding = guiderBinding;
    this.readerLoadingIndicator = readerLoadingIndicator;
    this.readerPageView = readerPageView;
    this.readerSettingAddLibraryContainer = readerSettingAddLibraryContainer;
    this.readerSettingBackground = readerSettingBackground;
    this.readerSettingOutline = readerSettingOutline;
    this.readerSettingView = readerSettingView;
    this.readerStatus = readerStatus;
    this.tableContent = tableContent;
    this.tableMark = tableMark;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the drawer root, which is the same object as drawerLayout when the binding comes
    // from bind.
    return rootView;
  }

  @NonNull
  public static ReaderBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after any break it still holds the id whose view
      // was missing.
      id = R.id.book_mark_view;
      LinearLayout bookMarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookMarkView == null) {
        break missingId;
      }

      id = R.id.bookmark_status_layout;
      StatusLayout bookmarkStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkStatusLayout == null) {
        break missingId;
      }

      id = R.id.bookmarks_list;
      RecyclerView bookmarksList = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksList == null) {
        break missingId;
      }

      id = R.id.chapters_total_des;
      TextView chaptersTotalDes = ViewBindings.findChildViewById(rootView, id);
      if (chaptersTotalDes == null) {
        break missingId;
      }

      id = R.id.drawer_view_content;
      FrameLayout drawerViewContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerViewContent == null) {
        break missingId;
      }

      id = R.id.gift_success_frame;
      FrameLayout giftSuccessFrame = ViewBindings.findChildViewById(rootView, id);
      if (giftSuccessFrame == null) {
        break missingId;
      }

      id = R.id.gift_success_image;
      AppCompatImageView giftSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (giftSuccessImage == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      GuideLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.index_book_image;
      ShapeableImageView indexBookImage = ViewBindings.findChildViewById(rootView, id);
      if (indexBookImage == null) {
        break missingId;
      }

      id = R.id.limit_time;
      LimitChronometer limitTime = ViewBindings.findChildViewById(rootView, id);
      if (limitTime == null) {
        break missingId;
      }

      id = R.id.reader_book_name;
      TextView readerBookName = ViewBindings.findChildViewById(rootView, id);
      if (readerBookName == null) {
        break missingId;
      }

      // The bottom card must exist for bind to succeed, but no field keeps it.
      id = R.id.reader_bottom_card;
      CardView readerBottomCard = ViewBindings.findChildViewById(rootView, id);
      if (readerBottomCard == null) {
        break missingId;
      }

      id = R.id.reader_bottomPanel;
      ConstraintLayout readerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (readerBottomPanel == null) {
        break missingId;
      }

      id = R.id.reader_catalog;
      ListView readerCatalog = ViewBindings.findChildViewById(rootView, id);
      if (readerCatalog == null) {
        break missingId;
      }

      id = R.id.reader_catalog_current_chapter;
      AppCompatTextView readerCatalogCurrentChapter = ViewBindings.findChildViewById(rootView, id);
      if (readerCatalogCurrentChapter == null) {
        break missingId;
      }

      id = R.id.reader_catalog_panel;
      InsetsHeaderLayout readerCatalogPanel = ViewBindings.findChildViewById(rootView, id);
      if (readerCatalogPanel == null) {
        break missingId;
      }

      id = R.id.reader_catalog_position_pointer;
      FrameLayout readerCatalogPositionPointer = ViewBindings.findChildViewById(rootView, id);
      if (readerCatalogPositionPointer == null) {
        break missingId;
      }

      id = R.id.reader_catalog_position_pointer_bottom;
      AppCompatTextView readerCatalogPositionPointerBottom = ViewBindings.findChildViewById(rootView, id);
      if (readerCatalogPositionPointerBottom == null) {
        break missingId;
      }

      id = R.id.reader_catalog_position_pointer_top;
      AppCompatTextView readerCatalogPositionPointerTop = ViewBindings.findChildViewById(rootView, id);
      if (readerCatalogPositionPointerTop == null) {
        break missingId;
      }

      id = R.id.reader_catalog_state;
      StatusLayout readerCatalogState = ViewBindings.findChildViewById(rootView, id);
      if (readerCatalogState == null) {
        break missingId;
      }

      // The root cast sits mid-sequence, so a root that is not a CustomDrawerLayout throws a
      // ClassCastException here. That happens after the first twenty lookups pass and before
      // reader_guider is searched.
      CustomDrawerLayout drawerLayout = (CustomDrawerLayout) rootView;

      // reader_guider is fetched as a plain View because its contents are bound by
      // ReaderGuiderBinding.
      id = R.id.reader_guider;
      View guider = ViewBindings.findChildViewById(rootView, id);
      if (guider == null) {
        break missingId;
      }
      // Anything this nested bind throws leaves this method at once, so no later id in this
      // sequence is searched.
      ReaderGuiderBinding guiderBinding = ReaderGuiderBinding.bind(guider);

      id = R.id.reader_loading_indicator;
      LoadingView readerLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (readerLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.reader_page_view;
      ReaderView readerPageView = ViewBindings.findChildViewById(rootView, id);
      if (readerPageView == null) {
        break missingId;
      }

      id = R.id.reader_setting_add_library_container;
      FrameLayout readerSettingAddLibraryContainer = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingAddLibraryContainer == null) {
        break missingId;
      }

      // Required but not kept, like the bottom card.
      id = R.id.reader_setting_add_library_text;
      TextView readerSettingAddLibraryText = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingAddLibraryText == null) {
        break missingId;
      }

      id = R.id.reader_setting_background;
      FrameLayout readerSettingBackground = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingBackground == null) {
        break missingId;
      }

      id = R.id.reader_setting_outline;
      FrameLayout readerSettingOutline = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingOutline == null) {
        break missingId;
      }

      id = R.id.reader_setting_view;
      ReaderSettingView readerSettingView = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingView == null) {
        break missingId;
      }

      id = R.id.reader_status;
      StatusLayout readerStatus = ViewBindings.findChildViewById(rootView, id);
      if (readerStatus == null) {
        break missingId;
      }

      // Fetched as a plain View and then handed to its own binding class.
      id = R.id.reader_toolbar_setting_more;
      View readerToolbarSettingMore = ViewBindings.findChildViewById(rootView, id);
      if (readerToolbarSettingMore == null) {
        break missingId;
      }
      // Bound only to check the included layout's required views; the result is not kept.
      ReaderToolbarSettingMoreBinding.bind(readerToolbarSettingMore);

      id = R.id.table_content;
      AppCompatTextView tableContent = ViewBindings.findChildViewById(rootView, id);
      if (tableContent == null) {
        break missingId;
      }

      id = R.id.table_mark;
      AppCompatTextView tableMark = ViewBindings.findChildViewById(rootView, id);
      if (tableMark == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The fully qualified R names the same class as the imported R, so this is an ordinary
      // lookup.
      id = com.velnolor.app.R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The same root was already cast to CustomDrawerLayout above, so this cast cannot fail. It
      // leaves rootView and drawerLayout as one object.
      return new ReaderBinding((CustomDrawerLayout) rootView, bookMarkView, bookmarkStatusLayout,
          bookmarksList, chaptersTotalDes, drawerViewContent, giftSuccessFrame, giftSuccessImage,
          guideLayout, indexBookImage, limitTime, readerBookName, readerBottomPanel, readerCatalog,
          readerCatalogCurrentChapter, readerCatalogPanel, readerCatalogPositionPointer,
          readerCatalogPositionPointerBottom, readerCatalogPositionPointerTop, readerCatalogState,
          drawerLayout, guiderBinding, readerLoadingIndicator, readerPageView,
          readerSettingAddLibraryContainer, readerSettingBackground, readerSettingOutline,
          readerSettingView, readerStatus, tableContent, tableMark, toolbar, topPanel);
    }
    // For example, a layout without table_mark passes every earlier lookup and breaks there, and
    // the message ends with the table_mark resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
