package com.velnolor.app.ui.home.discount;

import androidx.lifecycle.ViewModel;

import app.data.StoreRepository;
import app.framework.common.ui.reader_group.sameauthor.FunctionAdapter;

import com.velnolor.app.ui.feedback.detail.TaggedCallback;
import com.velnolor.app.ui.gift.ConsumerAdapter;
import com.elritix.data.StoreRecommendRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.j_2;
import io.reactivex.internal.operators.single.f_2;
import io.reactivex.internal.operators.single.g_2;

/**
 * State for one discount type; page is the only mutable field.
 */
public final class DiscountViewModel extends ViewModel {

    public final io.reactivex.subjects.c_2 discountSubject;
    public final int discountType;

    public final CompositeDisposable disposables;
    public int page;
    public final io.reactivex.subjects.c_2 pageSubject;

    public final StoreRepository repository;

    public DiscountViewModel(int discountType, StoreRecommendRepository storeRecommendRepository) {
        this.repository = storeRecommendRepository;
        this.discountType = discountType;
        this.disposables = new CompositeDisposable();
        this.discountSubject = new io.reactivex.subjects.c_2();
        this.pageSubject = new io.reactivex.subjects.c_2();
        // Set before the first request below, which reads it.
        this.page = 0;
        // Fetching starts in the constructor, so the first page loads as soon as the view model
        // exists.
        requestDiscountList();
    }

    @Override
    public final void onCleared() {
        this.disposables.e();
    }

    /**
     * Shared by the first load and retry. It requests whatever page is current, so a retry after
     * paging asks for that page again.
     */
    public final void requestDiscountList() {
        int page = this.page;
        g_2 request = ((StoreRecommendRepository) this.repository).getDiscountList(this.discountType, page);
        DiscountViewModel$requestDiscountList$subscribe$1 mapper = DiscountViewModel$requestDiscountList$subscribe$1.INSTANCE;
        FunctionAdapter mapFunction = new FunctionAdapter(26, mapper);
        g_2 mapped = new g_2(request, mapFunction, 2);
        TaggedCallback callback = new TaggedCallback(19);
        j_2 withCallback = new j_2(mapped, 1, callback, null);
        DiscountViewModel$requestDiscountList$subscribe$3 onResult = new DiscountViewModel$requestDiscountList$subscribe$3(this);
        ConsumerAdapter consumer = new ConsumerAdapter(25, onResult);
        Disposable disposable = new f_2(withCallback, consumer, 1).h();
        // Each call adds a subscription, and nothing here disposes earlier ones before onCleared.
        this.disposables.b(disposable);
    }
}
