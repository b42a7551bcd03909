/*
 * Loads the batch subscription detail for one book and batch and publishes its state on a
 * BehaviorSubject, which replays the latest state to each new observer. The constructor starts
 * loading page 0 at once. Each load first pushes a loading Resource, then maps the repository's
 * Single, turns any error into a value with onErrorReturn and passes the result to
 * BatchSubscribeDetailConsumer. Subscriptions are held in the CompositeDisposable and disposed in
 * onCleared.
 */
package com.velnolor.app.ui.subscribe.batchsubscribeLog;

import androidx.lifecycle.ViewModel;

import resource.Resource;
import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.velnolor.app.ui.message.AnalyticsCallbacks;
import com.velnolor.app.ui.settings.email.bindemail.TaggedConsumer;

import com.elritix.data.AccountDetailProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;



public final class BatchSubscribeLogViewModel
extends ViewModel {
    public final int batchId;
    public final int bookId;
    public final AccountDetailProvider repository;
    public final CompositeDisposable disposables;
    public final BehaviorSubject stateSubject;

    public BatchSubscribeLogViewModel(int bookId, int batchId, AccountDetailProvider accountDetailProvider) {
        this.bookId = bookId;
        this.batchId = batchId;
        this.repository = accountDetailProvider;
        this.disposables = new CompositeDisposable();
        this.stateSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.loadBatchDetail(0);
    }

    @Override
    public final void onCleared() {
        this.disposables.clear();
    }

    public final void loadBatchDetail(int page) {
        Resource loadingState = Resource.loading();
        this.stateSubject.onNext(loadingState);
        Single source = ((AccountDetailProvider)this.repository).listBatchSubscribeDetail(this.bookId, this.batchId, page);
        BatchSubscribeDetailMapper mapper = BatchSubscribeDetailMapper.INSTANCE;
        Function1Adapter function1Adapter = new Function1Adapter(1, mapper);
        Single mapped = source.map(function1Adapter);
        AnalyticsCallbacks analyticsCallbacks = new AnalyticsCallbacks(12);
        // Because errors become ordinary values here, the bare subscribe() with no error handler
        // never sees a failure from the request or the mapper.
        Single withCallbacks = mapped.onErrorReturn(analyticsCallbacks);
        BatchSubscribeDetailConsumer onResult = new BatchSubscribeDetailConsumer(this);
        TaggedConsumer taggedConsumer = new TaggedConsumer(22, onResult);
        Disposable disposable = withCallbacks.doOnSuccess(taggedConsumer).subscribe();
        this.disposables.add(disposable);
    }
}
