/*
 * Holds the discount list's state for one discountType and starts loading when created.
 * requestDiscountList fetches the page held in page, maps it, replaces any error with a fallback
 * value and passes the outcome to a publisher bound to this view model. refresh only calls
 * requestDiscountList again. Every subscription is kept in disposables, which onCleared disposes.
 */
package com.velnolor.app.ui.home.discount;

import androidx.lifecycle.ViewModel;

import com.elritix.data.IStoreRepository;
import com.elritix.data.FunctionAdapter;

import com.velnolor.app.ui.feedback.detail.TaggedCallback;
import com.elritix.data.ConsumerAdapter;
import com.elritix.data.StoreRecommendRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

public final class DiscountViewModel extends ViewModel {

    public final io.reactivex.subjects.BehaviorSubject discountSubject;
    public final int discountType;

    public final CompositeDisposable disposables;
    /**
     * Starts at 0 and is read both by this view model's request and by the discount load-more
     * listener; nothing in this class changes it.
     */
    public int page;
    /**
     * Like discountSubject, a BehaviorSubject that replays its latest value to a view subscribing
     * later.
     */
    public final io.reactivex.subjects.BehaviorSubject pageSubject;

    public final IStoreRepository repository;

    public DiscountViewModel(int discountType, StoreRecommendRepository storeRecommendRepository) {
        this.repository = storeRecommendRepository;
        this.discountType = discountType;
        this.disposables = new CompositeDisposable();
        this.discountSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.pageSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.page = 0;
        requestDiscountList();
    }

    /** Loads the list again (the pull-to-refresh and retry handler's name for requestDiscountList). */
    public final void refresh() {
        requestDiscountList();
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

    public final void requestDiscountList() {
        // Retry and refresh leave page unchanged, so they ask for whichever page it currently
        // names.
        int page = this.page;
        Single request = ((StoreRecommendRepository) this.repository).getDiscountList(this.discountType, page);
        FirstDiscountPageMapper mapper = FirstDiscountPageMapper.INSTANCE;
        FunctionAdapter mapFunction = new FunctionAdapter(26, mapper);
        Single mapped = request.map(mapFunction);
        TaggedCallback callback = new TaggedCallback(19);
        Single withCallback = mapped.onErrorReturn(callback);
        DiscountListPublisher onResult = new DiscountListPublisher(this);
        ConsumerAdapter consumer = new ConsumerAdapter(25, onResult);
        Disposable disposable = withCallback.doOnSuccess(consumer).subscribe();
        this.disposables.add(disposable);
    }
}
