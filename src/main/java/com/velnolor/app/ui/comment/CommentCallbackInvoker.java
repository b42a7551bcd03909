package com.velnolor.app.ui.comment;

import kotlin.jvm.functions.Function1;

/**
 * The consumer body of CommentFragment's subscriptions: hands the item to the fragment's callback.
 */
public final class CommentCallbackInvoker {

    private CommentCallbackInvoker() {
    }

    public static void accept(Function1 function, Object item) {
        function.invoke(item);
    }
}
