/*
 * Used as an activity-result callback: whatever result comes back, with any code or data, it
 * pushes 1 into the fragment's VipInfoViewModel balanceRefreshSubject so that subject's observers
 * are notified.
 */
package com.velnolor.app.ui.vip;

import androidx.activity.result.ActivityResultCallback;

import com.velnolor.app.ui.mine.VipInfoViewModel;

public final class VipResultRefreshListener implements ActivityResultCallback<androidx.activity.result.ActivityResult>
{
    public final VipBaseFragment fragment;

    public VipResultRefreshListener(VipBaseFragment vipBaseFragment) {
        this.fragment = vipBaseFragment;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult obj) {
        VipBaseFragment vipBaseFragment = this.fragment;
        vipBaseFragment.getVipInfoViewModel().balanceRefreshSubject.onNext(1);
    }
}
