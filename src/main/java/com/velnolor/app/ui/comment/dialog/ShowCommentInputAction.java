package com.velnolor.app.ui.comment.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The input button of the comment dialog once the user is logged in: opens the input with the soft
 * keyboard.
 */
public final class ShowCommentInputAction implements Function0<Unit> {
    public final CommentFloatFragment fragment;

    public ShowCommentInputAction(CommentFloatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.showInput();
        return Unit.INSTANCE;
    }
}
