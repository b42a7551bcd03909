/*
 * Turns an inflated root into a binding. bind looks up ivChannelIcon, ivSelected, layoutChannel,
 * tvChannelExtraDiscount and tvChannelName by ID, in that order. The private constructor keeps
 * them with the root in final fields. With no inflate methods, callers inflate the layout
 * elsewhere and then call bind.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout payment_item_channel. */
public final class PaymentItemChannelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChannelIcon;

  /**
   * ivSelected is typed as View, so bind accepts whatever widget the layout declares under
   * iv_selected.
   */
  @NonNull
  public final View ivSelected;

  @NonNull
  public final View layoutChannel;

  /**
   * Typed as AppCompatTextView, so the layout must declare that class or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvChannelExtraDiscount;

  @NonNull
  public final TextView tvChannelName;

  private PaymentItemChannelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChannelIcon, @NonNull View ivSelected, @NonNull View layoutChannel, @NonNull AppCompatTextView tvChannelExtraDiscount, @NonNull TextView tvChannelName) {
    this.rootView = rootView;
    this.ivChannelIcon = ivChannelIcon;
    this.ivSelected = ivSelected;
    this.layoutChannel = layoutChannel;
    this.tvChannelExtraDiscount = tvChannelExtraDiscount;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_channel_icon;
      ImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      View ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.layout_channel;
      View layoutChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannel == null) {
        break missingId;
      }

      id = R.id.tv_channel_extra_discount;
      AppCompatTextView tvChannelExtraDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelExtraDiscount == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root must be a
      // ConstraintLayout for this cast.
      return new PaymentItemChannelBinding((ConstraintLayout) rootView, ivChannelIcon, ivSelected, layoutChannel, tvChannelExtraDiscount, tvChannelName);
    }
    // id still holds the first ID whose lookup returned null, so exactly one missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
