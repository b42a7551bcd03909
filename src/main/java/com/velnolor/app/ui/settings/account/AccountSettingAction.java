package com.velnolor.app.ui.settings.account;

import io.reactivex.functions.Action;

/**
 * Runs when a link request of the account screen completes: 0 after an account was bound, 1 after
 * one was unbound. Either way the linked accounts are fetched again; the flag tells the result
 * handler whether the bind loading dialog is to be dismissed.
 */
public final class AccountSettingAction implements Action {
    public final AccountSettingViewModel viewModel;
    public final int kind;

    public AccountSettingAction(AccountSettingViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        viewModel.refreshBindAccounts(kind == 0);
    }
}
