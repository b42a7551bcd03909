/*
 * Binds the end_book_gift_vote_layout view: three required children, all typed as plain View, so
 * callers needing a narrower type must cast. bind looks them up in gift, share, vote order and
 * throws on the first one absent.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout end_book_gift_vote_layout. */
public final class GiftShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View giftButton;

  @NonNull
  public final View shareButton;

  @NonNull
  public final View voteButton;

  private GiftShareBinding(@NonNull ConstraintLayout rootView, @NonNull View giftButton, @NonNull View shareButton, @NonNull View voteButton) {
    this.rootView = rootView;
    this.giftButton = giftButton;
    this.shareButton = shareButton;
    this.voteButton = voteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftShareBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a layout lacking both share_button and vote_button
    // reports only share_button.
    missingId: {
      id = R.id.gift_button;
      View giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      View shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.vote_button;
      View voteButton = ViewBindings.findChildViewById(rootView, id);
      if (voteButton == null) {
        break missingId;
      }

      // Reached only with all three views found; the root cast requires a ConstraintLayout.
      return new GiftShareBinding((ConstraintLayout) rootView, giftButton, shareButton, voteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
