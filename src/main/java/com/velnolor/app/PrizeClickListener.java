package com.velnolor.app;

import android.view.View;

import operation.dialog.lib.model.DialogDataModel;
import operation.dialog.lib.view.actiondialog.AbsDialog;

/**
 * The claim button of a dialog whose action detail carries a prize_id: a click creates the
 * dialog's view model, which claims the prize.
 */
public final class PrizeClickListener implements View.OnClickListener {
    public final AbsDialog dialog;
    public final String prizeId;
    public final DialogDataModel data;

    public PrizeClickListener(AbsDialog dialog, String prizeId, DialogDataModel data) {
        this.dialog = dialog;
        this.prizeId = prizeId;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        this.dialog.bindViewModel();
    }
}
