/*
 * Epoxy controller for the check-in prize list: setData stores premium and the prize list and then
 * requests a rebuild, and each build adds one voucher row with the fixed id voucherItem that shows
 * premium.
 */
package com.velnolor.app.ui.rewards.dialog;

import com.airbnb.epoxy.EpoxyController;

import java.util.List;

import app.model.PrizeItem;

public final class CheckInPrizeController extends EpoxyController {
    private int premium;
    private List<PrizeItem> data;

    @Override
    public void buildModels() {
        VoucherItem_ voucherItem = new VoucherItem_();

        voucherItem.setVoucherItemId();

        int premium = this.premium;

        voucherItem.premium(premium);

        voucherItem.premium = premium;

        add(voucherItem);
    }

    public final void setData(int premium, List<PrizeItem> data) {
        this.premium = premium;
        this.data = data;

        requestModelBuild();
    }
}
