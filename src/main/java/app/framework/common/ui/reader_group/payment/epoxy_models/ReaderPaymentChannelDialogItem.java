/*
 * An abstract view-binding row model for one payment channel in a dialog. bind fills the name,
 * extra-discount label, icon, container background and check mark from fields that the generated
 * subclass sets. paymentChannel must be set before bind, because getPaymentChannel throws
 * otherwise. A tap on the icon container goes to a ClickDispatcher built from this model with code
 * 2.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.framework.common.ui.reader_group.dialog.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import app.databinding.PaymentChannelDialogItemBinding;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.model.PaymentChannel;

public abstract class ReaderPaymentChannelDialogItem extends ViewBindingEpoxyModelWithHolder {

    public Function1 onSelected;

    /**
     * Picks only the text color; the background style depends on themeId.
     */
    public boolean nightTheme;

    /**
     * Compared with "night_theme" in bind to choose the dark background set.
     */
    public String themeId = "";

    public PaymentChannel paymentChannel;

    public int orderType;

    public boolean selected;

    public boolean onlyOneChannel;

    @Override
    public final void bind(ViewBinding viewBinding) {
        PaymentChannelDialogItemBinding binding = (PaymentChannelDialogItemBinding) viewBinding;
        // White text in night theme, color_333333 otherwise.
        int color = ContextCompat.getColor(binding.root.getContext(), this.nightTheme? R.color.white : R.color.color_333333);
        TextView textView = binding.tvChannelName;
        textView.setTextColor(color);
        textView.setText(
                this.getPaymentChannel().name);
        AppCompatTextView appCompatTextView = binding.tvChannelExtraDiscount;
        boolean hideDiscount = kotlin.text.StringsKt.isBlank(this.getPaymentChannel().extraDiscount);
        // 8 is GONE and 0 is VISIBLE. The label hides when the discount is blank or orderType is
        // 4, and the text is set either way.
        appCompatTextView.setVisibility(hideDiscount || this.orderType == 4 ? 8 : 0);

        appCompatTextView.setText(this.getPaymentChannel().extraDiscount);
        String string = this.getPaymentChannel().channelCode;
        AppCompatImageView imageView = binding.ivChannel;
        // Dispatches on hashCode and then confirms with equals. When a hash matches but the string
        // does not, control falls into the next case, so any unmatched code ends in the default
        // Glide load.
        switch (string.hashCode()) {
            case -1206476313: {
                if (string.equals("huawei")) {
                    imageView.setImageResource(R.drawable.ic_payment_channnel_huawei);
                    break;
                }
            }
            case -995205389: {
                if (string.equals("paypal")) {
                    imageView.setImageResource(R.drawable.ic_payment_channnel_paypal);
                    break;
                }
            }
            case -1534319379: {
                if (string.equals("googleplay")) {
                    imageView.setImageResource(R.drawable.ic_payment_channel_googleplay);
                    break;
                }
            }
            // Any other channel code loads its icon field with Glide and a cross-fade.
            default: {
                Glide.with(imageView)
                        .load(this.getPaymentChannel().icon)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
            }
        }

        // The comparison is null-safe, so a null themeId just selects the light backgrounds.
        boolean isNightTheme = "night_theme".equals(this.themeId);
        View view = binding.ivChannelContainer;
        if (isNightTheme) {
            view.setBackgroundResource(this.selected ? R.drawable.bg_payment_item_channel_black_selected
                    : R.drawable.bg_payment_item_channel_black_unselected);
        } else {
            view.setBackgroundResource(this.selected ? R.drawable.bg_payment_item_channel_selected
                    : R.drawable.bg_payment_item_channel_unselected);
        }
        View selectedView = binding.ivSelected;
        // The check mark shows only when the row is selected and onlyOneChannel is false, so a
        // single channel never shows it.
        selectedView.setVisibility(this.selected && !this.onlyOneChannel? 0 : 8);
        // The listener sits on the icon container, not on the root view.
        view.setOnClickListener(
                new ClickDispatcher(this, 2));
    }

    public final PaymentChannel getPaymentChannel() {
        PaymentChannel paymentChannel = this.paymentChannel;
        if (paymentChannel == null) {
            // This call always throws, naming the unset property, so the next line is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("paymentChannel");
            throw null;
        }
        return paymentChannel;
    }
}
