/*
 * Binds a dialog whose FrameLayout root holds a ViewPager2, a close image, an info text and an
 * inner FrameLayout. inflate loads dialog_gift_pack_vote and hands the root to bind, and bind can
 * also be called on a root inflated elsewhere. Either way, all four children must exist before the
 * public constructor runs. The constructor itself checks nothing, so code that calls it directly
 * must pass non-null views.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.velnolor.app.R;

/**
 * The gift pack / vote dialog: pager, close, info and the outside frame.
 */
public final class DialogGiftPackVoteBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView dialogRewardClose;

  @NonNull
  public final AppCompatTextView sendGiftInfo;

  /**
   * This is not rootView: it is found by frame_layout among the root's children, so it is an inner
   * frame.
   */
  @NonNull
  public final FrameLayout frameLayout;

  public DialogGiftPackVoteBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager, @NonNull AppCompatImageView dialogRewardClose, @NonNull AppCompatTextView sendGiftInfo, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.dialogRewardClose = dialogRewardClose;
    this.sendGiftInfo = sendGiftInfo;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftPackVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftPackVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are built for parent when one is given, while false defers attaching to the
    // addView below; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gift_pack_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the children in order; the first one absent is named in the exception. */
  @NonNull
  public static DialogGiftPackVoteBinding bind(@NonNull View rootView) {
    // Each step sets id before its search, so a break carries the failing id out of the block. For
    // example, a missing send_gift_info stops the search before frame_layout, and the message
    // names send_gift_info.
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.dialog_reward_close;
      AppCompatImageView dialogRewardClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogRewardClose == null) {
        break missingId;
      }

      id = R.id.send_gift_info;
      AppCompatTextView sendGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftInfo == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new DialogGiftPackVoteBinding((FrameLayout) rootView, viewPager, dialogRewardClose, sendGiftInfo, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
