/*
 * Wraps a share dialog whose LinearLayout root holds cancel, facebook and more texts. bind finds
 * them in that order and returns the binding only when each exists; otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout dialog_share. */
public final class DialogShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final TextView shareFacebook;

  @NonNull
  public final TextView shareMore;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView shareCancel, @NonNull TextView shareFacebook, @NonNull TextView shareMore) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.shareFacebook = shareFacebook;
    this.shareMore = shareMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. For example, a missing share_facebook breaks out
    // with that id, so share_more is not searched and the message names share_facebook.
    missingId: {
      id = R.id.share_cancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_facebook;
      TextView shareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.share_more;
      TextView shareMore = ViewBindings.findChildViewById(rootView, id);
      if (shareMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException after all
      // three children were found.
      return new DialogShareBinding((LinearLayout) rootView, shareCancel, shareFacebook, shareMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
