/*
 * Handles a tap on a book row in the exit popup's list. It opens the tapped item through
 * EmailPageConfig.start with the dialog's context and the adapter's item id. It then records a
 * popup click for the bound detail and closes the dialog. It calls neither the confirm nor the
 * cancel listener.
 */
package com.velnolor.app.view.actiondialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velnolor.app.ui.login.email.EmailPageConfig;
import com.velnolor.app.ui.reader.ReaderActivity;

import group.deny.app.analytics.SensorsAnalytics;

import app.userdialog.UserActionPopActionDetail;

public final class PopActionItemClickListener extends OnItemClickListener {
    public final DialogType4.ExitDialogUserActionPopActionDetailAdapter adapter;
    public final ExitActionDialog dialog;
    public final UserActionPopActionDetail data;

    public PopActionItemClickListener(ExitActionDialog dialog, DialogType4.ExitDialogUserActionPopActionDetailAdapter adapter, UserActionPopActionDetail data) {
        this.dialog = dialog;
        this.adapter = adapter;
        this.data = data;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Reading the static field initializes ReaderActivity
        int readerDefault = ReaderActivity.DEFAULT_VALUE;
        ActionDialog actionDialog = this.dialog;
        // The adapter's long item id is cast to int before it is passed on. The other arguments
        // are fixed values.
        EmailPageConfig.start(actionDialog.context, (int) this.adapter.getItemId(i), 0, "popup", null, 20);
        UserActionPopActionDetail userActionPopActionDetail = this.data;
        // data is dereferenced without a null check; the dialog passes the detail it was bound
        // with.
        SensorsAnalytics.trackPopupClick(String.valueOf(userActionPopActionDetail.id), "1", userActionPopActionDetail.popPosition, userActionPopActionDetail.eventId, userActionPopActionDetail.groupId);
        // Dismisses only after the start call and tracking have run.
        actionDialog.dismiss();
    }
}
