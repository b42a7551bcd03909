package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Binding for payment_item_channel_title.xml (the title over the payment channels); its callers use only the root. */
public final class PaymentItemChannelTitleBinding implements androidx.viewbinding.ViewBinding {
  public final TextView rootView;

  private PaymentItemChannelTitleBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static PaymentItemChannelTitleBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    return new PaymentItemChannelTitleBinding((TextView) view);
  }

  @Override
  @NonNull
  public final TextView getRoot() {
    return rootView;
  }
}
