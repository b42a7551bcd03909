/*
 * Gives typed access to the book detail layout's twelve views so screen code can reach the list,
 * the action bar and the overlay without looking them up again. inflate builds book_detail_frag
 * and hands its root to bind. bind must find all eleven children, or it throws a
 * NullPointerException that names the missing one. The constructor is public, so a binding can
 * also be built from views the caller already holds. Apart from these references the class keeps
 * no state, and each call to inflate or bind returns a new instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.velnolor.app.R;
import group.deny.app.widgets.StatusLayout;

/**
 * The book detail screen: the epoxy list, toolbar, status layout, the add/read/download bar and the gift success overlay.
 */
public final class BookDetailFragBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView bookDetailList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView bookDetailAdd;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final AppCompatTextView bookDetailRead;

  @NonNull
  public final AppCompatTextView bookDetailDownload;

  @NonNull
  public final FrameLayout giftSuccessFrame;

  @NonNull
  public final AppCompatImageView giftSuccessImage;

  @NonNull
  public final LinearLayout bottomCard;

  @NonNull
  public final AppCompatImageView bookFavIcon;

  @NonNull
  public final AppCompatImageView libraryIcon;

  /**
   * Stores the views as given. Unlike bind, this constructor runs no lookup and does not check the
   * arguments, so the caller must pass matching views.
   */
  public BookDetailFragBinding(@NonNull CoordinatorLayout rootView, @NonNull EpoxyRecyclerView bookDetailList, @NonNull Toolbar toolbar, @NonNull AppCompatTextView bookDetailAdd, @NonNull StatusLayout statusLayout, @NonNull AppCompatTextView bookDetailRead, @NonNull AppCompatTextView bookDetailDownload, @NonNull FrameLayout giftSuccessFrame, @NonNull AppCompatImageView giftSuccessImage, @NonNull LinearLayout bottomCard, @NonNull AppCompatImageView bookFavIcon, @NonNull AppCompatImageView libraryIcon) {
    this.rootView = rootView;
    this.bookDetailList = bookDetailList;
    this.toolbar = toolbar;
    this.bookDetailAdd = bookDetailAdd;
    this.statusLayout = statusLayout;
    this.bookDetailRead = bookDetailRead;
    this.bookDetailDownload = bookDetailDownload;
    this.giftSuccessFrame = giftSuccessFrame;
    this.giftSuccessImage = giftSuccessImage;
    this.bottomCard = bottomCard;
    this.bookFavIcon = bookFavIcon;
    this.libraryIcon = libraryIcon;
  }

  @Override
  @NonNull
  public final CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received, not a new lookup, so it is the view to
    // pass to setContentView or return from onCreateView.
    return rootView;
  }

  @NonNull
  public static BookDetailFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not parent. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.book_detail_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the children in order; the first one absent is named in the exception. */
  @NonNull
  public static BookDetailFragBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it holds the view that failed. For
    // example, if bookDetailAdd is absent, the block ends with id = R.id.book_detail_add and the
    // remaining eight lookups never run.
    missingId: {
      id = R.id.book_detail_list;
      EpoxyRecyclerView bookDetailList = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.book_detail_add;
      AppCompatTextView bookDetailAdd = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailAdd == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.book_detail_read;
      AppCompatTextView bookDetailRead = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailRead == null) {
        break missingId;
      }

      id = R.id.book_detail_download;
      AppCompatTextView bookDetailDownload = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailDownload == null) {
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

      id = R.id.bottom_card;
      LinearLayout bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.book_fav_icon;
      AppCompatImageView bookFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookFavIcon == null) {
        break missingId;
      }

      id = R.id.library_icon;
      AppCompatImageView libraryIcon = ViewBindings.findChildViewById(rootView, id);
      if (libraryIcon == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new BookDetailFragBinding((CoordinatorLayout) rootView, bookDetailList, toolbar, bookDetailAdd, statusLayout, bookDetailRead, bookDetailDownload, giftSuccessFrame, giftSuccessImage, bottomCard, bookFavIcon, libraryIcon);
    }
    // getResourceName gives the full package:type/entry name of the id, which makes the message
    // point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
