package com.elritix.common.transform;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.messaging.m_2;
import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.velnolor.app.ui.download.DisposeAction;
import com.velnolor.app.ui.login.email.MenuItemClickListener;
import com.velnolor.app.ui.wallet.Function1Consumer;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.w_2;
import io.reactivex.internal.operators.flowable.z0_2;
import io.reactivex.internal.operators.observable.l_2;
import io.reactivex.internal.operators.observable.r0_2;
import io.reactivex.internal.operators.observable.x_2;
import io.reactivex.subjects.f_2;

import kotlin.jvm.functions.Function0;

import io.reactivex.FlowableEmitter;
import io.reactivex.Flowable;

import io.reactivex.schedulers.Schedulers;

public abstract class RxStore {
    /**
     * Emitted as a placeholder signal; the value carries no data.
     */
    public static final Object lock = new Object();
    /**
     * Shared by all keys; each observer filters the events by its own key.
     */
    public static final f_2 invalidateSubject = new f_2();

    // Re-emits to the flowable whenever the given key is invalidated, then emits once right away.
    public static void observeInvalidation(String key, FlowableEmitter emitter) {
        Intrinsics.checkNotNullParameter(key, "$key");
        // Skips subscribing when downstream has already cancelled, so no subscription is left
        // open.
        if (!emitter.isCancelled()) {
            x_2 invalidations = invalidateSubject.d();
            RxStore$getInvalidateTracker$1 keyFilter = new RxStore$getInvalidateTracker$1(key);
            Function1Adapter predicate = new Function1Adapter(15, keyFilter);
            r0_2 getInvalidateTracker = new r0_2(invalidations, predicate, 1);
            RxStore$createFlowable$1$disposable$1 onInvalidate = new RxStore$createFlowable$1$disposable$1(emitter);
            Function1Consumer observer = new Function1Consumer(18, onInvalidate);
            io.reactivex.internal.functions.b_2 onError = io.reactivex.internal.functions.f_2.d;
            io.reactivex.internal.functions.a onComplete = io.reactivex.internal.functions.f_2.c;
            io.reactivex.disposables.b_2 disposable = new l_2(getInvalidateTracker, observer, onError, onComplete).h();
            // Disposing the emitter also disposes the invalidation subscription.
            emitter.setDisposable(io.reactivex.disposables.c_2.a(new DisposeAction(disposable, 6)));
        }
        // The first signal comes after the subscription is in place, so an invalidation right
        // after it is not lost.
        if (!emitter.isCancelled()) {
            emitter.onNext(lock);
        }
    }

    public static k0_2 createFlowable(String key, Function0 function) {
        Intrinsics.checkNotNullParameter(key, "key");
        // LATEST keeps only the newest pending item for a slow consumer; subscription runs on
        // Schedulers.io().
        w_2 quoteSource = Flowable.create(new m_2(key, 2), BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io());
        MenuItemClickListener onActionInvalidateData = new MenuItemClickListener(function, 9);
        k0_2 quoteStore = new k0_2(quoteSource, onActionInvalidateData, 1);
        RxStore$createFlowable$3 filterFunction = RxStore$createFlowable$3.INSTANCE;
        Function1Adapter filterAdapter = new Function1Adapter(13, filterFunction);
        z0_2 filter = new z0_2(quoteStore, filterAdapter, 1);
        RxStore$createFlowable$4 mapFunction = RxStore$createFlowable$4.INSTANCE;
        Function1Adapter mapAdapter = new Function1Adapter(14, mapFunction);
        return new k0_2(filter, mapAdapter, 1);
    }

    /**
     * Signals every current observer of key; a null key fails the parameter check.
     */
    public static void invalidate(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        invalidateSubject.onNext(key);
    }
}
