/*
 * Binds each VipProductItem into a top card whose width depends on the screen. onBindViewHolder
 * first sets the item view's width, then the base adapter calls convert, which reads the item's
 * recharge plan and its optional sku. convert builds a price string for the plan's period, picks a
 * common or premium card background, and fills the title, coin, voucher and price fields. It shows
 * a struck-through original price and a discount badge only for a discounted plan that is not the
 * current one. mContext, inherited from BaseQuickAdapter, supplies the strings, drawables and
 * display metrics.
 */
package com.velnolor.app.ui.vip.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;


import app.model.UserVipRecharge;

import payment.SkuItem;

import app.book.db.UiTextUtils;

import vippage.VipProductItem;

public final class VipTopAdapter extends BaseQuickAdapter<VipProductItem, BaseViewHolder> {

    public VipTopAdapter() {
        super(R.layout.fragment_vip_item_top_card);
    }

    @Override
    public final void convert(BaseViewHolder helper, VipProductItem item) {
        // rechargePlan is read without a null check, so an item with a null recharge fails here
        // with a NullPointerException.
        UserVipRecharge rechargePlan = item.recharge;
        // Parsed from discountPrice when the plan is discounted, otherwise from originalPrice.
        // Float.parseFloat throws on a null or non-numeric string, and it runs even when a sku
        // price ends up being shown.
        float priceValue;
        if (rechargePlan.discounted) {
            priceValue = Float.parseFloat(rechargePlan.discountPrice);
        } else {
            priceValue = Float.parseFloat(rechargePlan.originalPrice);
        }
        String priceCurr = rechargePlan.currency;
        // Stays empty for any period code other than the three handled, so tv_vip_price is then
        // set to an empty string.
        String mPrice = "";
        int period = rechargePlan.periodType;
        SkuItem skuInfo = item.sku;
        // Period codes: 6 = week, 2 = month, 4 = year
        switch (period) {
            case 6: {
                String text = mContext.getString(R.string.vip_item_product_week_holder);
                // The sku's price string wins when both the sku and its price are non-null;
                // otherwise formatPrice gets the parsed plan price and the currency. The other two
                // cases make the same choice.
                Object[] arrayOfObjects = {
                        skuInfo != null && skuInfo.price != null ? skuInfo.price : UiTextUtils.formatPrice(priceValue, priceCurr)
                };
                mPrice = WelvaNoHelpers.formatString(arrayOfObjects, 1, text, "format(...)");
            }
            break;
            case 2: {
                String text = mContext.getString(R.string.vip_item_product_month_holder);
                Object[] arrayOfObjects = {
                    skuInfo != null && skuInfo.price != null ? skuInfo.price : UiTextUtils.formatPrice(priceValue, priceCurr)
                };
                mPrice = WelvaNoHelpers.formatString(arrayOfObjects, 1, text, "format(...)");
            }
            break;
            case 4: {
                String text = mContext.getString(R.string.vip_item_product_year_holder);
                Object[] arrayOfObjects = {
                        skuInfo != null && skuInfo.price != null ? skuInfo.price : UiTextUtils.formatPrice(priceValue, priceCurr)
                };
                mPrice = WelvaNoHelpers.formatString(arrayOfObjects, 1, text, "format(...)");
            }
            break;
            default:
                break;
        }
        String productType = rechargePlan.productType;
        // This is a case-sensitive substring test (ignoreCase false). A product type containing
        // "premium" gets the premium background; anything else, including "Premium", gets the
        // common one.
        if (!kotlin.text.StringsKt.contains(productType, "premium", false)) {
            helper.setImageDrawable(R.id.bg_vip_card, ContextCompat.getDrawable(mContext, R.drawable.bg_vip_item_product_common));
        } else {
            helper.setImageDrawable(R.id.bg_vip_card, ContextCompat.getDrawable(mContext, R.drawable.bg_vip_item_product_premium));
        }
        helper.setText(R.id.tv_title, rechargePlan.title)
                .setText(R.id.tv_coin_value, rechargePlan.coinValue + " +")
                .setText(R.id.tv_vouchers_value, String.valueOf(rechargePlan.vouchers))
                .setText(R.id.tv_vip_price, mPrice)
                .setGone(R.id.tv_current_plan, rechargePlan.currentPlan);
        TextView disCountView = (TextView) helper.getView(R.id.payment_week_discount);
        TextView origPriceView = (TextView) helper.getView(R.id.tv_vip_origin_price);
        // Both views appear only when the plan is discounted and is not the current plan. In every
        // other case both are set to GONE, so a recycled card does not keep them.
        if (!rechargePlan.currentPlan && rechargePlan.discounted) {
            disCountView.setVisibility(View.VISIBLE);
            origPriceView.setVisibility(View.VISIBLE);
            String price = rechargePlan.originalPrice;
            String origPrice = "";
            // An empty originalPrice leaves origPrice empty. Otherwise toFloatOrNull parses it and
            // formatPrice formats it with the plan currency.
            if (price.length() > 0) {
                origPrice = UiTextUtils.formatPrice(kotlin.text.StringsKt.toFloatOrNull(price), priceCurr);
            }
            origPriceView.setText(origPrice);
            // Strike-through is added to the existing paint flags.
            origPriceView.setPaintFlags(origPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The badge text is the reader_payment_week_off template filled with weekOffPercent.
            String disCountStr = mContext.getString(R.string.reader_payment_week_off, rechargePlan.weekOffPercent);
            disCountView.setText(disCountStr);
            Drawable background = disCountView.getBackground();
            if (background != null) {
                if (background instanceof GradientDrawable) {
                    String colorString = rechargePlan.discountColor;
                    // A blank discountColor keeps the drawable's existing color. A non-blank value
                    // goes to Color.parseColor, which throws IllegalArgumentException for a color
                    // string it does not recognise.
                    if (!kotlin.text.StringsKt.isBlank(colorString)) {
                        ((GradientDrawable) background).setColor(Color.parseColor(colorString));
                    }
                }
                disCountView.setBackground(background);
            }
        } else {
            disCountView.setVisibility(View.GONE);
            origPriceView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // The width is set on every bind, since recycled holders come back through here, and
        // before super.onBindViewHolder, which calls convert.
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // Each card takes 64% of the screen width
        int windowWidth = (int) (displayMetrics.widthPixels * 0.64);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.width = windowWidth;
        holder.itemView.setLayoutParams(lp);
        super.onBindViewHolder(holder, position);
    }

}
