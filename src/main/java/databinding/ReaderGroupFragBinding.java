/*
 * Binds an already inflated reader screen, whose root is a CustomDrawerLayout, to typed fields so
 * that callers reach each child view without doing their own lookups. The static bind method looks
 * up each required child under the given root in a fixed order. It stops at the first child that
 * is absent and names it in a NullPointerException; if none is absent, it hands every view to the
 * private constructor. The constructor only stores references, so the binding shares its views
 * with the layout and keeps no state of its own, and getRoot returns that same root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.velnolor.app.R;
import com.velnolor.app.ui.reader.GuideLayout;
import com.velnolor.app.ui.reader.ReaderSettingView;
import com.velnolor.app.ui.reader.mark.CustomDrawerLayout;
import com.velnolor.app.widgets.LimitChronometer;
import com.welvano.app.view.ReaderView;
import databinding.GuideReaderBinding;
import group.deny.app.widgets.StatusLayout;

/** View binding for layout reader_group_frag. */
public final class ReaderGroupFragBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot also returns; bind fills it by casting the view it is given,
   * so a root of any other class fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  public final CustomDrawerLayout rootView;

  @NonNull
  public final RecyclerView bookmarkList;

  @NonNull
  public final StatusLayout bookmarkStatus;

  @NonNull
  public final FrameLayout catalogBackground;

  @NonNull
  public final ListView catalogList;

  @NonNull
  public final AppCompatTextView catalogReverse;

  @NonNull
  public final AppCompatTextView catalogSortAsc;

  @NonNull
  public final AppCompatTextView catalogSortDesc;

  @NonNull
  public final StatusLayout catalogStatus;

  @NonNull
  public final AppCompatTextView catalogSubtitle;

  @NonNull
  public final AppCompatTextView catalogTitle;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * searching for it.
   */
  @NonNull
  public final CustomDrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout giftSuccessFrame;

  @NonNull
  public final AppCompatImageView giftSuccessImage;

  /**
   * A nested binding for the included guide layout, not a view itself; bind builds it from the
   * view it finds under R.id.guide_reader, and the guide's children are reached through it.
   */
  @NonNull
  public final GuideReaderBinding guideReader;

  @NonNull
  public final LimitChronometer limitTime;

  @NonNull
  public final ConstraintLayout readerBottomBar;

  @NonNull
  public final GuideLayout readerGuide;

  /**
   * Declared as a plain View, so the lookup under R.id.reader_mask accepts any view class and this
   * field cannot fail on type.
   */
  @NonNull
  public final View readerMask;

  @NonNull
  public final ReaderSettingView readerMenu;

  @NonNull
  public final FrameLayout readerOutline;

  @NonNull
  /** readerMenu, under the name the focus listener and the book callback read it by. */
  public final ReaderSettingView readerSettingView;

  /**
   * Set to the view found under R.id.reader_page_view; bind throws before construction if that
   * lookup returns null.
   */
  public final ReaderView readerPageView;

  @NonNull
  public final FrameLayout readerSettingAddLibraryContainer;

  @NonNull
  public final AppCompatImageView readerSettingsButton;

  @NonNull
  public final StatusLayout readerStatus;

  @NonNull
  public final Toolbar readerToolbar;

  @NonNull
  public final AppBarLayout readerTopBar;

  @NonNull
  public final FrameLayout startReadAd;

  @NonNull
  public final AppCompatTextView tableContent;

  @NonNull
  public final AppCompatTextView tableMark;

  /**
   * Only bind calls this constructor, and it passes the views in field order.
   */
  private ReaderGroupFragBinding(@NonNull CustomDrawerLayout rootView, @NonNull RecyclerView bookmarkList, @NonNull StatusLayout bookmarkStatus, @NonNull FrameLayout catalogBackground, @NonNull ListView catalogList, @NonNull AppCompatTextView catalogReverse, @NonNull AppCompatTextView catalogSortAsc, @NonNull AppCompatTextView catalogSortDesc, @NonNull StatusLayout catalogStatus, @NonNull AppCompatTextView catalogSubtitle, @NonNull AppCompatTextView catalogTitle, @NonNull CustomDrawerLayout drawerLayout, @NonNull FrameLayout giftSuccessFrame, @NonNull AppCompatImageView giftSuccessImage, @NonNull GuideReaderBinding guideReader, @NonNull LimitChronometer limitTime, @NonNull ConstraintLayout readerBottomBar, @NonNull GuideLayout readerGuide, @NonNull View readerMask, @NonNull ReaderSettingView readerMenu, @NonNull FrameLayout readerOutline, @NonNull ReaderView readerPageView, @NonNull FrameLayout readerSettingAddLibraryContainer, @NonNull AppCompatImageView readerSettingsButton, @NonNull StatusLayout readerStatus, @NonNull Toolbar readerToolbar, @NonNull AppBarLayout readerTopBar, @NonNull FrameLayout startReadAd, @NonNull AppCompatTextView tableContent, @NonNull AppCompatTextView tableMark) {
    this.rootView = rootView;
    this.bookmarkList = bookmarkList;
    this.bookmarkStatus = bookmarkStatus;
    this.catalogBackground = catalogBackground;
    this.catalogList = catalogList;
    this.catalogReverse = catalogReverse;
    this.catalogSortAsc = catalogSortAsc;
    this.catalogSortDesc = catalogSortDesc;
    this.catalogStatus = catalogStatus;
    this.catalogSubtitle = catalogSubtitle;
    this.catalogTitle = catalogTitle;
    this.drawerLayout = drawerLayout;
    this.giftSuccessFrame = giftSuccessFrame;
    this.giftSuccessImage = giftSuccessImage;
    this.guideReader = guideReader;
    this.limitTime = limitTime;
    this.readerBottomBar = readerBottomBar;
    this.readerGuide = readerGuide;
    this.readerMask = readerMask;
    this.readerMenu = readerMenu;
    // Filled from the readerMenu argument, because the constructor has no separate parameter for
    // this field.
    this.readerSettingView = readerMenu;
    this.readerOutline = readerOutline;
    this.readerPageView = readerPageView;
    this.readerSettingAddLibraryContainer = readerSettingAddLibraryContainer;
    this.readerSettingsButton = readerSettingsButton;
    this.readerStatus = readerStatus;
    this.readerToolbar = readerToolbar;
    this.readerTopBar = readerTopBar;
    this.startReadAd = startReadAd;
    this.tableContent = tableContent;
    this.tableMark = tableMark;
  }

  @Override
  @NonNull
  public CustomDrawerLayout getRoot() {
    // Returns the stored root with its drawer type, which is narrower than the View declared by
    // the ViewBinding interface, so callers need no cast.
    return rootView;
  }

  /**
   * This class has no inflate method, so the caller must inflate the layout and pass its root,
   * which must be a CustomDrawerLayout.
   */
  @NonNull
  public static ReaderGroupFragBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so that when a lookup returns null this still holds the id
    // that failed as control leaves the block.
    int id;
    // A break out of this labelled block skips the return at its end and lands on the throw below,
    // which is the only way to reach that throw.
    missingId: {
      id = R.id.bookmark_list;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when nothing matches; its generic result is cast to the declared type here,
      // so a view of another class under this id fails with a ClassCastException rather than a
      // break.
      RecyclerView bookmarkList = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkList == null) {
        break missingId;
      }

      id = R.id.bookmark_status;
      StatusLayout bookmarkStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkStatus == null) {
        break missingId;
      }

      id = R.id.catalog_background;
      FrameLayout catalogBackground = ViewBindings.findChildViewById(rootView, id);
      if (catalogBackground == null) {
        break missingId;
      }

      id = R.id.catalog_list;
      ListView catalogList = ViewBindings.findChildViewById(rootView, id);
      if (catalogList == null) {
        break missingId;
      }

      id = R.id.catalog_reverse;
      AppCompatTextView catalogReverse = ViewBindings.findChildViewById(rootView, id);
      if (catalogReverse == null) {
        break missingId;
      }

      id = R.id.catalog_sort_asc;
      AppCompatTextView catalogSortAsc = ViewBindings.findChildViewById(rootView, id);
      if (catalogSortAsc == null) {
        break missingId;
      }

      id = R.id.catalog_sort_desc;
      AppCompatTextView catalogSortDesc = ViewBindings.findChildViewById(rootView, id);
      if (catalogSortDesc == null) {
        break missingId;
      }

      id = R.id.catalog_status;
      StatusLayout catalogStatus = ViewBindings.findChildViewById(rootView, id);
      if (catalogStatus == null) {
        break missingId;
      }

      id = R.id.catalog_subtitle;
      AppCompatTextView catalogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogSubtitle == null) {
        break missingId;
      }

      id = R.id.catalog_title;
      AppCompatTextView catalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogTitle == null) {
        break missingId;
      }

      // The drawer is the root itself, which findChildViewById never matches, so it is taken by a
      // cast and needs no null check.
      CustomDrawerLayout drawerLayout = (CustomDrawerLayout) rootView;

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

      id = R.id.guide_reader;
      // Looked up as a plain View because the id belongs to an included layout, whose own binding
      // is created on the next step.
      View guideReaderView = ViewBindings.findChildViewById(rootView, id);
      if (guideReaderView == null) {
        break missingId;
      }
      GuideReaderBinding guideReader = GuideReaderBinding.bind(guideReaderView);

      id = R.id.limit_time;
      LimitChronometer limitTime = ViewBindings.findChildViewById(rootView, id);
      if (limitTime == null) {
        break missingId;
      }

      id = R.id.reader_bottom_bar;
      ConstraintLayout readerBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (readerBottomBar == null) {
        break missingId;
      }

      id = R.id.reader_guide;
      GuideLayout readerGuide = ViewBindings.findChildViewById(rootView, id);
      if (readerGuide == null) {
        break missingId;
      }

      id = R.id.reader_mask;
      View readerMask = ViewBindings.findChildViewById(rootView, id);
      if (readerMask == null) {
        break missingId;
      }

      id = R.id.reader_menu;
      ReaderSettingView readerMenu = ViewBindings.findChildViewById(rootView, id);
      if (readerMenu == null) {
        break missingId;
      }

      id = R.id.reader_outline;
      FrameLayout readerOutline = ViewBindings.findChildViewById(rootView, id);
      if (readerOutline == null) {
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

      id = R.id.reader_settings_button;
      AppCompatImageView readerSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingsButton == null) {
        break missingId;
      }

      id = R.id.reader_status;
      StatusLayout readerStatus = ViewBindings.findChildViewById(rootView, id);
      if (readerStatus == null) {
        break missingId;
      }

      id = R.id.reader_toolbar;
      Toolbar readerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (readerToolbar == null) {
        break missingId;
      }

      id = R.id.reader_top_bar;
      AppBarLayout readerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (readerTopBar == null) {
        break missingId;
      }

      id = R.id.start_read_ad;
      FrameLayout startReadAd = ViewBindings.findChildViewById(rootView, id);
      if (startReadAd == null) {
        break missingId;
      }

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

      // Reached only after every lookup has succeeded; the root is cast again for the rootView
      // parameter, so rootView and drawerLayout receive the same object.
      return new ReaderGroupFragBinding((CustomDrawerLayout) rootView, bookmarkList, bookmarkStatus, catalogBackground, catalogList, catalogReverse, catalogSortAsc, catalogSortDesc, catalogStatus, catalogSubtitle, catalogTitle, drawerLayout, giftSuccessFrame, giftSuccessImage, guideReader, limitTime, readerBottomBar, readerGuide, readerMask, readerMenu, readerOutline, readerPageView, readerSettingAddLibraryContainer, readerSettingsButton, readerStatus, readerToolbar, readerTopBar, startReadAd, tableContent, tableMark);
    }
    // Reached only through a break; getResourceName turns the failed id into its full resource
    // name, for example one ending in id/catalog_list when the catalog list was absent, so the
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
