/*
 * Drives activity center paging. Page keys passed to emitNext enter a PublishSubject,
 * flatMapSingle turns each key into a load through ActivityCenterAddActionMapper, and
 * ActivityCenterAddActionSubscriber receives every result. That single subscription is held in a
 * CompositeDisposable and released in onCleared. stateSubject is a BehaviorSubject of Resource
 * values, so a new observer first receives the latest state.
 */
package com.velnolor.app.ui.activitycenter;

import androidx.lifecycle.ViewModel;

import com.elritix.data.BenefitsRepository;

import ic.RewardsRepository;

import io.reactivex.Observable;

public final class ActivityCenterViewModel extends ViewModel {
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final RewardsRepository repository;
    public final io.reactivex.subjects.PublishSubject pageSubject = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.subjects.BehaviorSubject<resource.Resource<?>>
            stateSubject = io.reactivex.subjects.BehaviorSubject.create();

    public ActivityCenterViewModel(BenefitsRepository repository) {
        this.repository = repository;
        // Every requested page is loaded and its result forwarded
        ActivityCenterAddActionMapper loadPage =
                new ActivityCenterAddActionMapper(this);
        ActivityCenterLoadMoreListener pageMapper = new ActivityCenterLoadMoreListener(loadPage, 1);
        // flatMapSingle runs loads concurrently, so results of keys emitted in quick succession
        // may arrive out of order.
        Observable pages = this.pageSubject.flatMapSingle(pageMapper);
        ActivityCenterAddActionSubscriber onResult =
                new ActivityCenterAddActionSubscriber(this);
        // Kind 1 makes the adapter a consumer that passes each loaded page to the subscriber and
        // ignores its return value.
        Function1Adapter resultConsumer = new Function1Adapter(1, onResult);
        io.reactivex.functions.Consumer defaultConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action defaultAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        this.disposables.add(
                pages.doOnNext(resultConsumer).subscribe()
        );
        // This must come after the subscription above, because a PublishSubject drops items sent
        // before anyone subscribes; the empty key triggers the initial load.
        this.emitNext("");
    }

    /**
     * Disposes all subscriptions.
     */
    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

    public final void emitNext(String next) {
        this.pageSubject.onNext(next);
    }

}
