package com.velnolor.app.ui.payment.log;

import androidx.lifecycle.ViewModel;

import domain.AccountRepository;
import resource.Resource;

import com.velnolor.app.ui.bookdetail.BookDetailFunctionAdapter;
import com.velnolor.app.ui.message.AnalyticsCallbacks;
import com.velnolor.app.ui.mine.Function1Consumer;
import com.elritix.data.AccountDetailProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.j_2;
import io.reactivex.internal.operators.single.f_2;
import io.reactivex.internal.operators.single.g_2;
import io.reactivex.subjects.c_2;

/**
 * Holds the purchase log stream and keeps every request's subscription in disposables.
 */
public final class PaymentLogViewModel extends ViewModel {
    public final AccountRepository repository;
    public final io.reactivex.disposables.a disposables;
    public final c_2 state;

    public PaymentLogViewModel(AccountDetailProvider repository) {
        this.repository = repository;
        this.disposables = new io.reactivex.disposables.a();
        this.state = new c_2();
        // The first page (offset 0) is requested as soon as the view model is created. The
        // fragment does not have to call this.
        requestPaymentList(0);
    }

    @Override
    public final void onCleared() {
        // Called when the owner discards this view model.
        this.disposables.e();
    }

    // publishes a loading state, then loads the purchase page starting at index
    public final void requestPaymentList(int index) {
        Resource loading = Resource.loading();
        this.state.onNext(loading);
        // The index is an item offset passed straight to the repository.
        g_2 mapped = new g_2(((AccountDetailProvider) this.repository).listPurchaseDetail(index),
                new BookDetailFunctionAdapter(13, PaymentLogViewModel$requestPaymentList$disposable$1.INSTANCE), 2);
        j_2 recovered = new j_2(mapped, 1, new AnalyticsCallbacks(1), null);
        Function1Consumer function1Consumer = new Function1Consumer(15, new PaymentLogViewModel$requestPaymentList$disposable$3(this));
        Disposable disposable = new f_2(recovered, function1Consumer, 1).h();
        io.reactivex.disposables.a compositeDisposable = this.disposables;
        // Adding each subscription here lets both the retry button and onCleared reach it.
        compositeDisposable.b(disposable);
    }
}
