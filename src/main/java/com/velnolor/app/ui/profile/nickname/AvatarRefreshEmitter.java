package com.velnolor.app.ui.profile.nickname;

/**
 * The avatar upload's completion (as NickViewModelBindAvatar signals it): historySubject gets a
 * signal, so the screen refreshes the avatar.
 */
public final class AvatarRefreshEmitter {
    private AvatarRefreshEmitter() {
    }

    public static void emitRefresh(NickViewModel viewModel) {
        viewModel.historySubject.onNext(new Object());
    }
}
