/*
 * Wraps a refresh of AccountSettingViewModel as an RxJava Action. Code 0 calls
 * refreshBindAccounts(true) and any other code calls refreshBindAccounts(false), so the refresh
 * can be passed wherever a completion callback is expected.
 */
package com.velnolor.app.ui.settings.account;

import io.reactivex.functions.Action;

public final class AccountSettingRunnable implements Action {
    public final int action;
    public final AccountSettingViewModel target;

    public AccountSettingRunnable(AccountSettingViewModel accountSettingViewModel, int action) {
        this.action = action;
        this.target = accountSettingViewModel;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int action = this.action;
        AccountSettingViewModel accountSettingViewModel = this.target;
        switch (action) {
            case 0:
                accountSettingViewModel.refreshBindAccounts(true);
                return;
            default:
                accountSettingViewModel.refreshBindAccounts(false);
                return;
        }
    }
}
