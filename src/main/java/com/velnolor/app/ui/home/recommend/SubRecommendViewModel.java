/*
 * Loads the sub-recommend list for one recommend id. Each request asks
 * StoreRecommendRepository.getSubRecommend, maps the page through ChannelPageToResource, turns a
 * failure into a value with onErrorReturn, and hands the outcome to a SubRecommendResultForwarder
 * that holds this view model. The first request starts in the constructor; refresh and the retry
 * button start more. Every subscription goes into one CompositeDisposable, which onCleared
 * disposes.
 */
package com.velnolor.app.ui.home.recommend;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.feedback.detail.IndexedFunction;
import com.elritix.data.StoreRecommendRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import app.framework.common.ui.reader_group.sameauthor.Function1Adapter;

import com.elritix.data.IStoreRepository;

public final class SubRecommendViewModel extends ViewModel {
    public final int recommendId;
    /**
     * Declared as IStoreRepository, but the constructor only accepts StoreRecommendRepository, so
     * the cast in requestSubRecommend holds.
     */
    public final IStoreRepository repository;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * A BehaviorSubject replays its latest item to each new subscriber.
     */
    public final io.reactivex.subjects.BehaviorSubject<resource.Resource<?>> subject;

    public SubRecommendViewModel(int recommendId, StoreRecommendRepository repository) {
      this.recommendId = recommendId;
      this.repository = repository;
      this.disposables = new io.reactivex.disposables.CompositeDisposable();
      this.subject = io.reactivex.subjects.BehaviorSubject.create();
      // The first request runs during construction, so repository, recommendId and disposables
      // must be assigned above this call.
      requestSubRecommend();
    }

    /** Loads the list again (the pull-to-refresh and retry handler's name for requestSubRecommend). */
    public final void refresh() {
        requestSubRecommend();
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

    public final void requestSubRecommend() {
        Single subRecommend = ((StoreRecommendRepository) this.repository).getSubRecommend(this.recommendId, null);
        ChannelPageToResource subRecommendViewModel$requestSubRecommend$subscribe$1 = ChannelPageToResource.INSTANCE;
        Single mapped = subRecommend.map(new Function1Adapter(29 , subRecommendViewModel$requestSubRecommend$subscribe$1));
        // onErrorReturn makes a failed request end as a value from IndexedFunction(22) rather than
        // as an error, so the doOnSuccess step below also sees failures.
        Single handled = mapped.onErrorReturn(new IndexedFunction(22));

        SubRecommendResultForwarder tmp0 = new SubRecommendResultForwarder(this);
        // Results reach SubRecommendResultForwarder through
        // RecommendConsumer kind 1.
        Disposable subscribe = handled.doOnSuccess(new RecommendConsumer(1 , tmp0)).subscribe();
        // Adding does not dispose earlier subscriptions, so a refresh leaves any earlier request
        // running; all of them are disposed together in onCleared.
        this.disposables.add(subscribe);
    }
}
