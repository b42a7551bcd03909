/*
 * Loads the more-list for one book id and ties the subscription to the view model's lifetime.
 * Construction starts the first request at once. requestMoreList can be called again for retries
 * or refreshes, and each call adds a new subscription to the shared CompositeDisposable that
 * onCleared disposes.
 */
package com.velnolor.app.ui.home.more;

import androidx.lifecycle.ViewModel;

import com.elritix.data.RecommendDataRepository;

import repository.DedicatedCouponRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

public final class HomeMoreViewModel extends ViewModel {

    public final DedicatedCouponRepository repository;
    public final String bookId;
    public final CompositeDisposable disposables;
    public final BehaviorSubject resultSubject;

    public HomeMoreViewModel(RecommendDataRepository repository, String id) {
        super();
        this.repository = repository;
        this.bookId = id;
        this.disposables = new CompositeDisposable();
        this.resultSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.requestMoreList();
    }

    /** Loads the list again (the pull-to-refresh and retry handler's name for requestMoreList). */
    public final void refresh() {
        requestMoreList();
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

    public final void requestMoreList() {
        // Fetches the list for bookId, maps it through StoreRecommendToResource, replaces an error
        // with a fallback value instead of failing, and passes each success to a
        // HomeMoreResultForwarder bound to this view model.
        Single source = ((RecommendDataRepository) this.repository).getBookStoreMore(0, this.bookId, null);
        app.framework.common.ui.reader_group.sameauthor.Function1Adapter mapper = new app.framework.common.ui.reader_group.sameauthor.Function1Adapter(28, StoreRecommendToResource.INSTANCE);
        Single mapped = source.map(mapper);
        com.velnolor.app.ui.feedback.detail.IndexedFunction indexedFunction = new com.velnolor.app.ui.feedback.detail.IndexedFunction(21);
        Single operation = mapped.onErrorReturn(indexedFunction);
        HomeMoreResultForwarder onResult = new HomeMoreResultForwarder(this);
        com.velnolor.app.ui.gift.FunctionConsumer consumer = new com.velnolor.app.ui.gift.FunctionConsumer(29, onResult);
        Disposable disposable = operation.doOnSuccess(consumer).subscribe();
        // Kept so that onCleared can cancel a request still in flight when the screen goes away.
        this.disposables.add(disposable);
    }
}
