package com.velnolor.app.ui.download;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

/** Disposes the given subscription when run. kind names the call site that built it. */
public final class DisposeAction implements Action {
    public final Disposable disposable;
    public final int kind;

    public DisposeAction(Disposable disposable, int kind) {
        this.disposable = disposable;
        this.kind = kind;
    }

    @Override
    public void run() {
        disposable.dispose();
    }
}
