/*
 * An abstract view-binding model for the heading above the top-up list. bind colors the title by
 * nightTheme, sets it to a fixed string, and shows an "up to" line only when upPercent is
 * positive, adding the first-top-up text when first is true.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import app.databinding.PaymentSkuListTitleDialogItemBinding;

public abstract class ReaderPaymentSkuListTitleDialogItem extends ViewBindingEpoxyModelWithHolder {

    public boolean nightTheme;

    public int upPercent;

    public boolean first;

    @Override
    public final void bind(ViewBinding viewBinding) {
        PaymentSkuListTitleDialogItemBinding binding = (PaymentSkuListTitleDialogItemBinding) viewBinding;
        View view = binding.root;
        int color = ContextCompat.getColor(view.getContext(), this.nightTheme? R.color.white : R.color.color_333333);
        TextView textView = binding.tvTitle;
        textView.setTextColor(color);
        AppCompatTextView tvContent = binding.upDesc;
        // Zero or negative hides the line (8 is GONE).
        if (this.upPercent > 0) {
            tvContent.setVisibility(0);

            // upPercent is the format argument; for example, 20 is substituted into
            // payment_sku_list_up_to.
            String content = view.getResources().getString(R.string.payment_sku_list_up_to, this.upPercent);
            // The two strings are joined with a single space.
            tvContent.setText(this.first ? content + " " + view.getResources().getString(R.string.payment_sku_list_top_up_first) : content);
        } else {
            tvContent.setVisibility(8);
        }

        textView.setText(view.getResources().getString(R.string.payment_sku_list_top_up));
    }
}
