/*
 * Callback contract for reporting errors, messages and page changes to a host.
 */
package com.velnolor.app.ui.gift;

public interface RewardActionListener {

    void onShowError(String errorMsg);
    void onShowMessage(String msg);
    void onPageChanged(int position);
}
