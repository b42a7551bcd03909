package com.velnolor.app.ui.home.more;

import androidx.lifecycle.ViewModel;

import com.elritix.data.RecommendDataRepository;

import repository.DedicatedCouponRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.j_2;
import io.reactivex.internal.operators.single.f_2;
import io.reactivex.internal.operators.single.g_2;
import io.reactivex.subjects.c_2;

/**
 * Requests the list for bookId when created and on every retry. Each subscription is added to
 * disposables, which onCleared passes to e().
 */
public final class HomeMoreViewModel extends ViewModel {

    public final DedicatedCouponRepository repository;
    public final String bookId;
    public final CompositeDisposable disposables;
    public final c_2 resultSubject;

    public HomeMoreViewModel(RecommendDataRepository repository, String id) {
        super();
        this.repository = repository;
        this.bookId = id;
        this.disposables = new CompositeDisposable();
        this.resultSubject = new c_2();
        // Runs in the constructor, so the first request starts as soon as the view model exists.
        this.requestMoreList();
    }

    @Override
    public final void onCleared() {
        this.disposables.e();
    }

    /**
     * Each call adds another subscription. Earlier ones remain in disposables until onCleared.
     */
    public final void requestMoreList() {
        g_2 source = ((RecommendDataRepository) this.repository).getBookStoreMore(0, this.bookId, null);
        app.framework.common.ui.reader_group.sameauthor.Function1Adapter mapper = new app.framework.common.ui.reader_group.sameauthor.Function1Adapter(28, HomeMoreViewModel$requestMoreList$subscribe$1.INSTANCE);
        g_2 mapped = new g_2(source, mapper, 2);
        com.velnolor.app.ui.feedback.detail.IndexedFunction indexedFunction = new com.velnolor.app.ui.feedback.detail.IndexedFunction(21);
        j_2 operation = new j_2(mapped, 1, indexedFunction, null);
        HomeMoreViewModel$requestMoreList$subscribe$3 onResult = new HomeMoreViewModel$requestMoreList$subscribe$3(this);
        com.velnolor.app.ui.gift.FunctionConsumer consumer = new com.velnolor.app.ui.gift.FunctionConsumer(29, onResult);
        Disposable disposable = new f_2(operation, consumer, 1).h();
        // Tracked in disposables so the request shares the view model's lifetime.
        this.disposables.b(disposable);
    }
}
