/*
 * RxJava Action that calls a static emitter for the view model, chosen by kind. Kind 0 calls
 * AvatarRefreshEmitter.emitRefresh, and any other kind calls NickUpdateSuccessEmitter.emitSuccess.
 * No value is passed, so it fits completion callbacks.
 */
package com.velnolor.app.ui.profile.nickname;

import io.reactivex.functions.Action;

public final class NickViewModelAction implements Action {
    public final int kind;
    public final NickViewModel viewModel;

    public NickViewModelAction(NickViewModel nickViewModel, int i) {
        this.kind = i;
        this.viewModel = nickViewModel;
    }

    @Override
    public final void run() {
        int i = this.kind;
        NickViewModel nickViewModel = this.viewModel;
        switch (i) {
            case 0:
                AvatarRefreshEmitter.emitRefresh(nickViewModel);
                return;
            default:
                NickUpdateSuccessEmitter.emitSuccess(nickViewModel);
                return;
        }
    }
}
