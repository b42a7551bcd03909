/*
 * Wraps a payment dialog laid out in a LinearLayout, holding a close image, a loading spinner, a
 * message text and a retry text. Callers hand an inflated root to bind, which finds the four
 * children in that order. It returns a binding only when all are present; otherwise it throws with
 * the resource name of the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout dialog_direct_payment. */
public final class DialogDirectPaymentBinding implements ViewBinding {
  /**
   * Public, so callers can reach the root either through this field or through getRoot; both give
   * the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView directPaymentClose;

  @NonNull
  public final ProgressBar directPaymentLoading;

  @NonNull
  public final TextView directPaymentMessage;

  @NonNull
  public final TextView directPaymentRetry;

  private DialogDirectPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView directPaymentClose, @NonNull ProgressBar directPaymentLoading, @NonNull TextView directPaymentMessage, @NonNull TextView directPaymentRetry) {
    this.rootView = rootView;
    this.directPaymentClose = directPaymentClose;
    this.directPaymentLoading = directPaymentLoading;
    this.directPaymentMessage = directPaymentMessage;
    this.directPaymentRetry = directPaymentRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDirectPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets one failure path serve all four lookups, since each null result
    // breaks out with id already set. For example, a missing direct_payment_message leaves
    // direct_payment_retry unsearched, and the message names direct_payment_message.
    missingId: {
      id = R.id.direct_payment_close;
      ImageView directPaymentClose = ViewBindings.findChildViewById(rootView, id);
      if (directPaymentClose == null) {
        break missingId;
      }

      id = R.id.direct_payment_loading;
      ProgressBar directPaymentLoading = ViewBindings.findChildViewById(rootView, id);
      if (directPaymentLoading == null) {
        break missingId;
      }

      id = R.id.direct_payment_message;
      TextView directPaymentMessage = ViewBindings.findChildViewById(rootView, id);
      if (directPaymentMessage == null) {
        break missingId;
      }

      id = R.id.direct_payment_retry;
      TextView directPaymentRetry = ViewBindings.findChildViewById(rootView, id);
      if (directPaymentRetry == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException here, even
      // though every child was found.
      return new DialogDirectPaymentBinding((LinearLayout) rootView, directPaymentClose, directPaymentLoading, directPaymentMessage, directPaymentRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
