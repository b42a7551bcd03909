/*
 * Loads one feedback thread for the detail screen, and as a ViewModel it survives configuration
 * changes. The constructor starts the request at once. The repository's Single is mapped to list
 * items, any error becomes an error resource, and the result goes to a consumer. The subscription
 * sits in a CompositeDisposable that onCleared disposes.
 */
package com.velnolor.app.ui.feedback.detail;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader_group.sameauthor.Function1Adapter;

import com.velnolor.app.ui.download.manage.Function1Consumer;
import com.elritix.data.UserDataRepository;

import ic.FeedRepository;

import io.reactivex.Single;

import io.reactivex.Single;

public final class FeedBackDetailViewModel extends ViewModel {
    public final FeedRepository repository;
    public final int feedId;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final io.reactivex.subjects.BehaviorSubject<resource.Resource<?>> subject;

    public FeedBackDetailViewModel(UserDataRepository repository, int feedId) {
        this.repository = repository;
        this.feedId = feedId;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        subject = io.reactivex.subjects.BehaviorSubject.create();
        requestFeedListList();
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    // Loads the feed detail, maps it to list items with an error fallback and hands the result to the callback.
    public final void requestFeedListList() {
        Single source = ((UserDataRepository) repository).getFeedDetailList(feedId);
        FeedListToResource toItems = FeedListToResource.INSTANCE;
        Function1Adapter mapper = new Function1Adapter(15, toItems);
        Single mapped = source.map(mapper);
        IndexedFunction fallback = new IndexedFunction(0);
        // Kind 0 turns the Throwable into Resource.error with the resolved code and description,
        // so failures also reach doOnSuccess instead of ending the chain.
        Single recovered = mapped.onErrorReturn(fallback);
        ResourceEmitter onList = new ResourceEmitter(this);
        Function1Consumer consumer = new Function1Consumer(3, onList);
        io.reactivex.disposables.Disposable disposable = recovered.doOnSuccess(consumer).subscribe();
        disposables.add(disposable);
    }

    /** Loads the next page of the thread (requestFeedListList). */
    public final void requestFeedList() {
        // Runs the same request again for the same feedId; no page or offset is passed.
        requestFeedListList();
    }
}
