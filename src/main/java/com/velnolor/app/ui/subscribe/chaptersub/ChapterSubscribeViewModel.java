/*
 * Loads one book's chapter cost records page by page and publishes each state through a behavior
 * subject, which replays the latest value to every new observer. Each request pushes a loading
 * state, maps the repository result, replaces errors with the handler's value, and passes the
 * outcome to a consumer wrapping this view model. Request subscriptions are tracked so clearing
 * the view model ends them.
 */
package com.velnolor.app.ui.subscribe.chaptersub;

import androidx.lifecycle.ViewModel;

import resource.Resource;

import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.velnolor.app.ui.message.AnalyticsCallbacks;
import com.velnolor.app.ui.settings.email.bindemail.TaggedConsumer;
import com.elritix.data.AccountDetailProvider;

import io.reactivex.Single;

public final class ChapterSubscribeViewModel extends ViewModel {

    public final AccountDetailProvider repository;

    public final int bookId;

    public final io.reactivex.disposables.CompositeDisposable disposables;

    public final io.reactivex.subjects.BehaviorSubject dataSubject;

    public ChapterSubscribeViewModel(int bookId, AccountDetailProvider repository) {
        this.bookId = bookId;
        this.repository = repository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.dataSubject = io.reactivex.subjects.BehaviorSubject.create();
        // The first page, from index 0, is requested as soon as the view model is built, so
        // observers see loading first.
        requestChapterSubscribeData(0);
    }

    @Override
    protected void onCleared() {
        this.disposables.dispose();
    }

    /**
     * nextIndex is the offset of the first record wanted; load more passes the current row count,
     * e.g. 20 loaded rows ask for index 20.
     */
    public final void requestChapterSubscribeData(final int nextIndex) {
        // Emit a loading state, then fetch the page starting at nextIndex.
        Resource loading = Resource.loading();
        dataSubject.onNext(loading);
        Single source = ((AccountDetailProvider) repository).listCostBookDetail(bookId, nextIndex);
        CostDetailsToResource mapper = CostDetailsToResource.INSTANCE;
        Function1Adapter mapFunction = new Function1Adapter(2, mapper);
        Single mapped = source.map(mapFunction);
        AnalyticsCallbacks analyticsCallbacks = new AnalyticsCallbacks(13);
        Single handled = mapped.onErrorReturn(analyticsCallbacks);
        DataSubjectForwarder onResult = new DataSubjectForwarder(this);
        TaggedConsumer consumer = new TaggedConsumer(24, onResult);
        // subscribe gets no error callback because errors were already turned into values
        // upstream.
        io.reactivex.disposables.Disposable disposable = handled.doOnSuccess(consumer).subscribe();
        disposables.add(disposable);
    }
}
