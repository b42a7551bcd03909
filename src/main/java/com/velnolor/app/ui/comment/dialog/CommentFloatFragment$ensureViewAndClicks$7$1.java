package com.velnolor.app.ui.comment.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The input button of the comment dialog once the user is logged in: opens the input with the soft
 * keyboard.
 */
public final class CommentFloatFragment$ensureViewAndClicks$7$1 implements Function0<Unit> {
    public final CommentFloatFragment fragment;

    public CommentFloatFragment$ensureViewAndClicks$7$1(CommentFloatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.showInput();
        return Unit.INSTANCE;
    }
}
