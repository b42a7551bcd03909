/*
 * Pairs an AccountSettingFragment with a string label, both fixed at construction in final fields.
 */
package com.velnolor.app.ui.settings.account;

public final class AccountSettingHolder {
    public final AccountSettingFragment fragment;
    public final String label;

    public AccountSettingHolder(AccountSettingFragment accountSettingFragment, String str) {
        this.fragment = accountSettingFragment;
        this.label = str;
    }
}
