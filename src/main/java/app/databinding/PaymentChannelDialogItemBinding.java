/*
 * Wraps an inflated payment channel row and exposes its children as typed fields. bind looks up
 * five children by id in order. It then either builds the binding, passing the same root for both
 * root fields, or throws naming the first absent id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout payment_item_channel_dialog. */
public final class PaymentChannelDialogItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed with the AppCompat image class by fully qualified name; bind's lookup must yield an
   * AppCompatImageView or the assignment throws ClassCastException.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivChannel;

  @NonNull
  public final View ivChannelContainer;

  /**
   * Plain View, so any view class under iv_selected passes bind.
   */
  @NonNull
  public final View ivSelected;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvChannelExtraDiscount;

  @NonNull
  public final TextView tvChannelName;

  /**
   * Private; called from bind once each of the five lookups has returned non-null.
   */
  private PaymentChannelDialogItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull androidx.appcompat.widget.AppCompatImageView ivChannel, @NonNull View ivChannelContainer, @NonNull View ivSelected, @NonNull androidx.appcompat.widget.AppCompatTextView tvChannelExtraDiscount, @NonNull TextView tvChannelName) {
    this.rootView = rootView;
    this.root = root;
    this.ivChannel = ivChannel;
    this.ivChannelContainer = ivChannelContainer;
    this.ivSelected = ivSelected;
    this.tvChannelExtraDiscount = tvChannelExtraDiscount;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentChannelDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup; e.g. with tv_channel_extra_discount missing, the
    // first three are found and tv_channel_name is not searched.
    missingId: {
      id = R.id.iv_channel;
      androidx.appcompat.widget.AppCompatImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.iv_channel_container;
      View ivChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelContainer == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      View ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_channel_extra_discount;
      androidx.appcompat.widget.AppCompatTextView tvChannelExtraDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelExtraDiscount == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // The rootView and root arguments use the same cast, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new PaymentChannelDialogItemBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivChannel, ivChannelContainer, ivSelected, tvChannelExtraDiscount, tvChannelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
