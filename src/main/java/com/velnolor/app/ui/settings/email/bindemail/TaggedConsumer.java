/*
 * Wraps a Kotlin callback so it can be passed where RxJava expects a Consumer, as the view models
 * and the change-email click listener do with doOnNext, doOnSuccess and doOnError. The caller
 * picks a kind, but each branch does the same work, so the kind never changes what happens to the
 * item. The item is whatever the stream hands over: a value on the next and success paths, and a
 * Throwable on the error path.
 */
package com.velnolor.app.ui.settings.email.bindemail;

import com.velnolor.app.ui.settings.email.changeemail.ChangeEmailFragment;
import com.velnolor.app.ui.splash.SplashFragment;
import com.velnolor.app.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment;
import com.velnolor.app.ui.subscribe.chaptersub.ChapterSubscribeFragment;
import com.velnolor.app.ui.subscribe.record.SubscribeRecordFragment;
import com.velnolor.app.ui.wallet.WalletFragment;

import app.util.ModelMappersKt;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Adapts a Kotlin Function1 to io.reactivex.functions.Consumer. The kind only picks a switch branch, and every branch
 * ends the same way: check the callback, pass the item to it, return.
 */
public final class TaggedConsumer implements Consumer {
    /**
     * Only selects a switch branch. Any int is accepted, and values outside 0 to 28, negatives
     * included, land in the default branch, which behaves like the rest.
     */
    public final int kind;
    /**
     * Set once at construction and not checked there; a null callback only shows up on the first
     * accept, through the "$tmp0" check.
     */
    public final Function1 callback;

    public TaggedConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(final Object it) {
        int defaultValue;
        switch (this.kind) {
            // Kind 0 is the one BindEmailViewModel passes for its user info subscription, so it
            // receives each user info item.
            case 0:
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            // Kind 1 wraps BindEmailViewModel's send-code success callback and receives the
            // request's result.
            case 1:
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            // Kind 2 sits in a doOnError, so it receives the request's Throwable and passes that
            // same object to the error callback.
            case 2:
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 3:
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 4:
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 5:
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 6:
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 7:
                defaultValue = ChangeEmailFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 8:
                defaultValue = ChangeEmailFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 9:
                defaultValue = ChangeEmailFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 10:
                defaultValue = ChangeEmailFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 11:
                defaultValue = ChangeEmailFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 12:
                defaultValue = ChangeEmailFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 13:
                defaultValue = ChangeEmailFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            // Kinds 14 and 15 wrap ChangeEmailViewModel's send-code success and error lambdas, and
            // kind 16 wraps its user info lambda.
            case 14:
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 15:
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 16:
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            // Kinds 17 and 18 wrap the verification success and error lambdas built by the
            // change-email click listener.
            case 17:
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 18:
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 19:
                defaultValue = SplashFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 20:
                defaultValue = SplashFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 21:
                defaultValue = BatchSubscribeLogFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 22:
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 23:
                defaultValue = ChapterSubscribeFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 24:
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 25:
                defaultValue = SubscribeRecordFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 26:
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 27:
                defaultValue = WalletFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            case 28:
                defaultValue = WalletFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
            // Reached for every kind not listed above; it runs the same check and call as each
            // case, so the result matches theirs.
            default:
                defaultValue = WalletFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(it);
                return;
        }
    }
}
