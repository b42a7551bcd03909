/*
 * Epoxy model base for one payment channel row. bind writes the channel name, a discount badge, an
 * icon and the selected or unselected look into the view binding, then routes row clicks through
 * ItemClickListener. Every value comes from fields set on the model before binding, and
 * paymentChannel must be set or binding throws.
 */
package com.velnolor.app.ui.payment.epoxy_models;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.velnolor.app.R;
import com.velnolor.app.ui.home.epoxy_models.ItemClickListener;
import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import databinding.PaymentItemChannelBinding;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.model.PaymentChannel;
import com.bumptech.glide.Glide;

public abstract class PaymentChannelItem extends ViewBindingEpoxyModelWithHolder<PaymentItemChannelBinding> {

  public PaymentChannel paymentChannel;
  public int orderType;
  public boolean selected;
  public boolean onlyOneChannel;

  public Function1<PaymentChannel, Unit> onChannelSelected;

  @Override
  public final void bind(PaymentItemChannelBinding binding) {
    binding.tvChannelName.setText(getPaymentChannel().channelName);

    AppCompatTextView tvChannelExtraDiscount = binding.tvChannelExtraDiscount;
    // The badge hides when its text is blank or when orderType is 4. For example, badge text with
    // orderType 4 still hides, while the same text with orderType 1 shows.
    tvChannelExtraDiscount.setVisibility(kotlin.text.StringsKt.isBlank(getPaymentChannel().badgeText) || orderType == 4 ? View.GONE : View.VISIBLE);
    tvChannelExtraDiscount.setText(getPaymentChannel().badgeText);

    // Known channels use bundled icons, any other channel loads its icon remotely
    switch (getPaymentChannel().channelCode) {
      case "googleplay":
        binding.ivChannelIcon.setImageResource(R.drawable.ic_payment_channel_googleplay);
        break;
      case "huawei":
        binding.ivChannelIcon.setImageResource(R.drawable.ic_payment_channnel_huawei);
        break;
      case "paypal":
        binding.ivChannelIcon.setImageResource(R.drawable.ic_payment_channnel_paypal);
        break;
      default:
          Glide.with(binding.ivChannelIcon)
              .load(getPaymentChannel().paymentLogo)
              .transition(DrawableTransitionOptions.withCrossFade())
              .into(binding.ivChannelIcon);
          break;
    }

    int bgId = selected ?
        R.drawable.bg_payment_item_channel_selected :
        R.drawable.bg_payment_item_channel_unselected;
    binding.layoutChannel.setBackgroundResource(bgId);
    // The check mark needs both selected and more than one channel. With selected and
    // onlyOneChannel both true, the row keeps the selected background but hides the mark.
    binding.ivSelected.setVisibility((selected && !onlyOneChannel ) ? View.VISIBLE : View.GONE);
    binding.layoutChannel.setOnClickListener(new ItemClickListener(this, 8));
  }

  /**
   * Returns the channel, or throws Kotlin's uninitialized-property exception when it was never
   * set. The trailing throw exists only to satisfy the compiler.
   */
  public final PaymentChannel getPaymentChannel() {
    PaymentChannel paymentChannel = this.paymentChannel;
    if (paymentChannel != null) return paymentChannel;
    Intrinsics.throwUninitializedPropertyAccessException("paymentChannel");
    throw null;
  }
}
