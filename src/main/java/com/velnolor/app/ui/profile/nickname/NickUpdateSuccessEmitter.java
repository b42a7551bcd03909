package com.velnolor.app.ui.profile.nickname;

import com.velnolor.app.ui.profile.EmptyEvent;

/**
 * The nickname update's success (as NickViewModelObserverUpdateNick signals it): EmptyEvent on
 * errorSubject, on which the screen leaves the page.
 */
public final class NickUpdateSuccessEmitter {
    private NickUpdateSuccessEmitter() {
    }

    public static void emitSuccess(NickViewModel viewModel) {
        viewModel.errorSubject.onNext(EmptyEvent.INSTANCE);
    }
}
