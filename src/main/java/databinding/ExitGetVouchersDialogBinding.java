/*
 * Binds exit_get_vouchers_dialog, exposing five child views, all typed as plain View, under a
 * ConstraintLayout root. bind has no inflate companion, so the caller inflates the layout and
 * passes its root. bind then looks up the ids in a fixed order and builds the holder only when
 * every one is found.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout exit_get_vouchers_dialog. */
public final class ExitGetVouchersDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View exitDialogCancel;

  @NonNull
  public final View exitGetVouchersAds;

  @NonNull
  public final View showOffers;

  @NonNull
  public final View startGems;

  @NonNull
  public final View startVouchers;

  private ExitGetVouchersDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View exitDialogCancel, @NonNull View exitGetVouchersAds, @NonNull View showOffers, @NonNull View startGems, @NonNull View startVouchers) {
    this.rootView = rootView;
    this.exitDialogCancel = exitDialogCancel;
    this.exitGetVouchersAds = exitGetVouchersAds;
    this.showOffers = showOffers;
    this.startGems = startGems;
    this.startVouchers = startVouchers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitGetVouchersDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because every field is a View, a lookup here can fail only by finding nothing, not by a
      // wrong view type.
      id = R.id.exit_dialog_cancel;
      View exitDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (exitDialogCancel == null) {
        break missingId;
      }

      id = R.id.exit_get_vouchers_ads;
      View exitGetVouchersAds = ViewBindings.findChildViewById(rootView, id);
      if (exitGetVouchersAds == null) {
        break missingId;
      }

      id = R.id.show_offers;
      View showOffers = ViewBindings.findChildViewById(rootView, id);
      if (showOffers == null) {
        break missingId;
      }

      id = R.id.start_gems;
      View startGems = ViewBindings.findChildViewById(rootView, id);
      if (startGems == null) {
        break missingId;
      }

      // Last lookup; getting past it means all five ids resolved and the holder is built next.
      id = R.id.start_vouchers;
      View startVouchers = ViewBindings.findChildViewById(rootView, id);
      if (startVouchers == null) {
        break missingId;
      }

      return new ExitGetVouchersDialogBinding((ConstraintLayout) rootView, exitDialogCancel, exitGetVouchersAds, showOffers, startGems, startVouchers);
    }
    // id still holds the lookup that broke out. For instance, with show_offers missing, the first
    // two lookups pass and the message names show_offers, while start_gems and start_vouchers are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
