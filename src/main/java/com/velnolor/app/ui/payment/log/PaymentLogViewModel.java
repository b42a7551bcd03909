/*
 * Loads pages of purchase records and publishes their progress through a BehaviorSubject, which
 * replays the latest value to new subscribers. Construction requests the page at index 0 at once.
 * Each request first emits a loading resource, then maps the repository result, replaces any error
 * with a fallback value and passes the outcome to a consumer built around this view model. Each
 * subscription goes into a shared composite that is disposed when the view model is cleared.
 */
package com.velnolor.app.ui.payment.log;

import androidx.lifecycle.ViewModel;

import resource.Resource;

import com.velnolor.app.ui.bookdetail.BookDetailFunctionAdapter;
import com.velnolor.app.ui.message.AnalyticsCallbacks;
import com.velnolor.app.ui.mine.Function1Consumer;
import com.elritix.data.AccountDetailProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

public final class PaymentLogViewModel extends ViewModel {
    public final AccountDetailProvider repository;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final BehaviorSubject state;

    public PaymentLogViewModel(AccountDetailProvider repository) {
        this.repository = repository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.state = io.reactivex.subjects.BehaviorSubject.create();
        // Loading starts as soon as the view model exists, so an observer that subscribes later
        // still gets the latest state.
        requestPaymentList(0);
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

    // publishes a loading state, then loads the purchase page starting at index
    public final void requestPaymentList(int index) {
        Resource loading = Resource.loading();
        this.state.onNext(loading);
        Single mapped = (((AccountDetailProvider) this.repository).listPurchaseDetail(index)).map(new BookDetailFunctionAdapter(13, RequestPaymentListDisposable1.INSTANCE));
        // The error handler sits after map, so failures in mapping are recovered as well as
        // failures from the repository.
        Single recovered = mapped.onErrorReturn(new AnalyticsCallbacks(1));
        Function1Consumer function1Consumer = new Function1Consumer(15, new RequestPaymentListDisposable3(this));
        Disposable disposable = recovered.doOnSuccess(function1Consumer).subscribe();
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        // Once onCleared has disposed the composite, anything added here is disposed straight
        // away.
        compositeDisposable.add(disposable);
    }
}
