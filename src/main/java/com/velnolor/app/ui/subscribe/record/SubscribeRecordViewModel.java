/*
 * Loads book purchase records page by page into a behavior subject that replays the latest state
 * to each new observer. Each request pushes a loading state, maps the repository result, replaces
 * any error with the handler's value, and passes the outcome to a consumer wrapping this view
 * model; the subscription is tracked so clearing the view model disposes it.
 */
package com.velnolor.app.ui.subscribe.record;

import androidx.lifecycle.ViewModel;

import resource.Resource;

import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.velnolor.app.ui.message.AnalyticsCallbacks;
import com.velnolor.app.ui.settings.email.bindemail.TaggedConsumer;
import com.elritix.data.AccountDetailProvider;

import io.reactivex.Single;

public final class SubscribeRecordViewModel extends ViewModel {
    public final AccountDetailProvider repository;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public final io.reactivex.subjects.BehaviorSubject dataSubject;

    public SubscribeRecordViewModel(AccountDetailProvider repository) {
        this.repository = repository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.dataSubject = io.reactivex.subjects.BehaviorSubject.create();
        // The first page is requested at construction, so observers see loading before any data.
        requestCostBook(0);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }

    public final void requestCostBook(final int nextIndex) {
        // Emit a loading state, then fetch the page starting at nextIndex.
        Resource res = Resource.loading();
        dataSubject.onNext(res);
        // nextIndex is the offset of the first record wanted, 0 for the first page.
        Single source = ((AccountDetailProvider) repository).listCostBooks(nextIndex);
        RequestCostBookMapper mapper = RequestCostBookMapper.INSTANCE;
        Function1Adapter mapFunction = new Function1Adapter(3, mapper);
        Single mapped = source.map(mapFunction);
        AnalyticsCallbacks analyticsCallbacks = new AnalyticsCallbacks(14);
        Single handled = mapped.onErrorReturn(analyticsCallbacks);
        RequestCostBookSink onResult = new RequestCostBookSink(this);
        TaggedConsumer consumer = new TaggedConsumer(26, onResult);

        // No error callback is needed here because errors were already turned into values
        // upstream.
        io.reactivex.disposables.Disposable disposable = handled.doOnSuccess(consumer).subscribe();
        disposables.add(disposable);

    }
}
