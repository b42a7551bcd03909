/*
 * Lets a caller drive an action popup without knowing the concrete dialog class: bind a detail,
 * set the page and both listeners, then show or dismiss it.
 */
package com.velnolor.app.view.actiondialog;

import com.velnolor.app.DialogClickListener;

import app.userdialog.UserActionPopActionDetail;

public interface ActionDialogView {
    void bind(UserActionPopActionDetail userActionPopActionDetail);

    void dismiss();

    void setLeftClickListener(DialogClickListener dialogClickListener);

    void setPage(String page);

    void setRightClickListener(DialogClickListener dialogClickListener);

    void show();
}
