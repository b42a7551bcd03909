package com.velnolor.app.view.actiondialog;

import app.userdialog.UserActionPopActionDetail;

/**
 * Pairs a dialog with the detail it was bound with; set as the AreaClickView click target.
 */
public final class AreaClickCallback {
    public final ConfigurableActionDialog dialog;
    public final UserActionPopActionDetail data;

    public AreaClickCallback(ConfigurableActionDialog dialog, UserActionPopActionDetail data) {
        this.dialog = dialog;
        this.data = data;
    }
}
