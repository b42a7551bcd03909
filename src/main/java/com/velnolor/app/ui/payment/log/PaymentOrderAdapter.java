/*
 * Binds purchase records to list rows through BaseQuickAdapter, starting from an empty list. For
 * each row it sets visibility flags for the coin and voucher views, fills the product name and the
 * formatted coin, remark and price texts, and renders the order time with a date pattern from
 * resources.
 */
package com.velnolor.app.ui.payment.log;

import android.content.Context;

import app.framework.common.ui.reader_group.WelvaNoHelpers;
import app.model.PurchaseDetail;
import app.util.ModelMappersKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class PaymentOrderAdapter extends BaseQuickAdapter<PurchaseDetail, BaseViewHolder> {
    public PaymentOrderAdapter() {
        super(R.layout.item_payment_log, new ArrayList());
    }

    @Override
    public final void convert(BaseViewHolder helper, PurchaseDetail item) {
        Context context = helper.itemView.getContext();
        int coin = item.orderCoin;
        // The flags are true only for non-zero amounts; for example, orderCoin 0 gives false for
        // the coin view.
        boolean coinVisible = coin != 0;
        int remark = item.orderPremium;
        boolean remarkVisible = remark != 0;
        helper.setGone(R.id.item_payment_coin, coinVisible)
                .setGone(R.id.payment_vouchers, remarkVisible)
                .setText(R.id.product_name, item.productName);
        String coinFormat = context.getString(R.string.payment_coin);
        helper.setText(R.id.item_payment_coin,
                WelvaNoHelpers.formatString(new Object[]{coin}, 1, coinFormat, "format(...)"));
        String remarkFormat = context.getString(R.string.payment_remark);
        helper.setText(R.id.item_payment_vouchers,
                WelvaNoHelpers.formatString(new Object[]{remark}, 1, remarkFormat, "format(...)"));
        // The price text depends on both the fee and the order's currency code.
        helper.setText(R.id.item_payment_cny, ModelMappersKt.formatPrice(item.orderFee, item.currencyCode));
        Context mContext = this.mContext;
        String str = mContext.getString(R.string.datetime_format_seconds);
        // the order time is stored in seconds
        long orderModify = item.orderModify * 1000L;
        // Pattern and locale both come from the device, and the default time zone applies to the
        // date.
        String format = new SimpleDateFormat(str, Locale.getDefault()).format(new Date(orderModify));
        helper.setText(R.id.item_payment_time, format);
    }
}
