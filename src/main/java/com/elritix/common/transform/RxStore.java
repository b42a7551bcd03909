/*
 * Provides a key-based invalidation bus for reactive caches. createFlowable yields a stream that
 * ticks once on subscription and again on each invalidate call for its key; each tick goes through
 * the given function, then a filter and a map. Ticks are the shared lock object, published on the
 * static invalidateSubject, and invalidations sent before a subscription are not replayed.
 */
package com.elritix.common.transform;

import kotlin.jvm.internal.Intrinsics;

import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.velnolor.app.ui.download.DownloadActionRunnable;
import com.velnolor.app.ui.login.email.MenuItemClickListener;
import com.velnolor.app.ui.wallet.Function1Consumer;

import io.reactivex.BackpressureStrategy;

import kotlin.jvm.functions.Function0;

import io.reactivex.FlowableEmitter;
import io.reactivex.Flowable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public abstract class RxStore {
    /**
     * In the code shown, this object is used only as the value of each tick.
     */
    public static final Object lock = new Object();
    public static final PublishSubject invalidateSubject = io.reactivex.subjects.PublishSubject.create();

    // Re-emits to the flowable whenever the given key is invalidated, then emits once right away.
    public static void observeInvalidation(String key, FlowableEmitter emitter) {
        Intrinsics.checkNotNullParameter(key, "$key");
        // Skipping a cancelled emitter avoids opening a subject subscription that nothing would
        // dispose.
        if (!emitter.isCancelled()) {
            Observable invalidations = invalidateSubject.hide();
            RxStoreGetInvalidateTrackerLambda keyFilter = new RxStoreGetInvalidateTrackerLambda(key);
            Function1Adapter predicate = new Function1Adapter(15, keyFilter);
            // Only keys that pass the filter lambda reach this flowable.
            Observable getInvalidateTracker = invalidations.filter(predicate);
            RxStoreCreateFlowableDisposableLambda onInvalidate = new RxStoreCreateFlowableDisposableLambda(emitter);
            Function1Consumer observer = new Function1Consumer(18, onInvalidate);
            io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.emptyConsumer();
            io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
            // Ticks from invalidate() arrive on the thread that called invalidate, not on
            // Schedulers.io().
            io.reactivex.disposables.Disposable disposable = getInvalidateTracker.doOnNext(observer).doOnError(onError).doOnComplete(onComplete).subscribe();
            // setDisposable runs the wrapped action when the flowable is cancelled or terminates,
            // so it releases the subject subscription along with the flowable.
            emitter.setDisposable(io.reactivex.disposables.Disposables.fromAction(new DownloadActionRunnable(disposable, 6)));
        }
        if (!emitter.isCancelled()) {
            // The initial tick comes after the subject subscription, so an invalidation right
            // after the first load is not missed.
            emitter.onNext(lock);
        }
    }

    public static Flowable createFlowable(String key, Function0 function) {
        Intrinsics.checkNotNullParameter(key, "key");
        // LATEST keeps only the newest pending item for a slow consumer; subscription runs on
        // Schedulers.io().
        Flowable quoteSource = Flowable.create(emitter -> observeInvalidation(key, emitter), BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io());
        MenuItemClickListener onActionInvalidateData = new MenuItemClickListener(function, 9);
        Flowable quoteStore = quoteSource.map(onActionInvalidateData);
        RxStoreCreateFlowableFilterLambda filterFunction = new RxStoreCreateFlowableFilterLambda();
        Function1Adapter filterAdapter = new Function1Adapter(13, filterFunction);
        Flowable filter = quoteStore.filter(filterAdapter);
        RxStoreCreateFlowableMapLambda mapFunction = new RxStoreCreateFlowableMapLambda();
        Function1Adapter mapAdapter = new Function1Adapter(14, mapFunction);
        return filter.map(mapAdapter);
    }

    public static void invalidate(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Every live flowable whose filter accepts this key gets a tick; with none subscribed, the
        // key is dropped.
        invalidateSubject.onNext(key);
    }

    /** invalidate under the name the cache consumers call after saving. */
    public static void notifyChanged(String key) {
        invalidate(key);
    }
}
