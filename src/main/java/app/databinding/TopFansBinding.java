/*
 * Gives typed access to the seven required children of book_reward_top_fans, looked up once
 * instead of through repeated findViewById calls. The inflate overloads create the tree and
 * delegate to bind. bind resolves the children in this order: gift list, its refresh layout,
 * status layout, toolbar, send text, success frame, success image. On success bind passes them to
 * the constructor; otherwise it throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import com.velnolor.app.widgets.ScrollChildSwipeRefreshLayout;
import group.deny.app.widgets.StatusLayout;

/**
 * The top fans screen: list, refresh layout, status layout, toolbar, send button and the gift success overlay.
 */
public final class TopFansBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The CoordinatorLayout root given to bind; getRoot returns this same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView giftList;

  /**
   * The refresh layout that goes with giftList, under its own id gift_list_refresh rather than
   * refresh_layout.
   */
  @NonNull
  public final ScrollChildSwipeRefreshLayout giftListRefresh;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * An AppCompatTextView, so only its text and click handling are available through this type.
   */
  @NonNull
  public final AppCompatTextView sendGift;

  /**
   * A FrameLayout container, kept apart from the image it holds so callers can show or hide the
   * two separately.
   */
  @NonNull
  public final FrameLayout giftSuccessFrame;

  @NonNull
  public final AppCompatImageView giftSuccessImage;

  /**
   * Public, unlike the other bindings here, so a caller can build an instance from views it
   * already holds, skipping the lookups and null checks that bind performs.
   */
  public TopFansBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView giftList, @NonNull ScrollChildSwipeRefreshLayout giftListRefresh, @NonNull StatusLayout statusLayout, @NonNull Toolbar toolbar, @NonNull AppCompatTextView sendGift, @NonNull FrameLayout giftSuccessFrame, @NonNull AppCompatImageView giftSuccessImage) {
    this.rootView = rootView;
    this.giftList = giftList;
    this.giftListRefresh = giftListRefresh;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
    this.sendGift = sendGift;
    this.giftSuccessFrame = giftSuccessFrame;
    this.giftSuccessImage = giftSuccessImage;
  }

  @Override
  @NonNull
  public final CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; addView below does the
    // attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.book_reward_top_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the children in order; the first one absent is named in the exception. */
  @NonNull
  public static TopFansBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.gift_list;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.gift_list_refresh;
      ScrollChildSwipeRefreshLayout giftListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (giftListRefresh == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.send_gift;
      AppCompatTextView sendGift = ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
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

      // Reached only after all seven lookups succeeded; the root must be a CoordinatorLayout, or
      // the cast throws ClassCastException.
      return new TopFansBinding((CoordinatorLayout) rootView, giftList, giftListRefresh, statusLayout, toolbar, sendGift, giftSuccessFrame, giftSuccessImage);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
