/*
 * Runs one of two deferred tasks for CommentFloatFragment, chosen by id. Id 0 registers a
 * global-layout listener on the binding's root view; the listener feeds a LayoutChangeHelper whose
 * callback is a new CommentLayoutCallback for the fragment. Any other id calls the fragment's
 * showKeyboard.
 */
package com.velnolor.app.ui.comment.dialog;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import databinding.CommentFloatBinding;
import group.deny.app.util.LayoutChangeHelper;
import group.deny.app.util.RootLayoutListener;

import kotlin.text.Regex;

public final class CommentFloatRunnable implements Runnable {

    public final CommentFloatFragment fragment;
    /**
     * Only 0 has its own branch; every other value runs the keyboard branch.
     */
    public final int id;

    public CommentFloatRunnable(CommentFloatFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int id = this.id;
        CommentFloatFragment fragment = this.fragment;
        switch (id) {
            case 0:
                {
                    Regex regex = CommentFloatFragment.REGEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    androidx.viewbinding.ViewBinding binding = fragment.binding;
                    // The binding must be set, so the fragment's view has to exist when this runs;
                    // a null binding throws NullPointerException here.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    FrameLayout root = ((CommentFloatBinding) binding).rootView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    CommentLayoutCallback callback = new CommentLayoutCallback(fragment);
                    LayoutChangeHelper helper = new LayoutChangeHelper();
                    ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
                    // If the observer is null, no listener is registered and the helper never
                    // receives layout events, although its callback is still assigned below.
                    if (viewTreeObserver != null) {
                        viewTreeObserver.addOnGlobalLayoutListener(new RootLayoutListener(root, helper));
                    }
                    // The callback is set after registration; from then on the helper is reachable
                    // only through the RootLayoutListener, because this runnable keeps no
                    // reference to it.
                    helper.callback = callback;
                    return;
                }
            default:
                {
                    Regex regex = CommentFloatFragment.REGEX;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.showKeyboard();
                    return;
                }
        }
    }
}
