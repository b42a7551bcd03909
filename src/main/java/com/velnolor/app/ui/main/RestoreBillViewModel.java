/*
 * Drives bill restoration and order completion on RxJava streams. The constructor subscribes once
 * to completeOrderAction: each pushed item moves to an IO thread, is turned into a value by
 * CompleteOrderMapper, routed to a Single by CompleteOrderRouter, and the Single's result is
 * handed to CompleteOrderResultConsumer. restoreBills starts one purchase query per payment client
 * and passes each emission, together with its client, to RestoreBillsSubscriber. Both kinds of
 * subscription go into one CompositeDisposable, which onCleared disposes, so none of them keeps
 * running after the view model is cleared.
 */
package com.velnolor.app.ui.main;

import androidx.lifecycle.ViewModel;

import com.elritix.data.PurchaseDataRepository;
import com.elritix.data.SystemRepository;
import com.elritix.data.VipRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import java.util.Map;
import java.util.Set;

import payment.PaymentClient;
import repository.PurchaseRepository;
import ic.VipInfoRepository;
import io.reactivex.schedulers.Schedulers;

public final class RestoreBillViewModel extends ViewModel {
    public final PurchaseRepository repository;
    public final Map paymentClients;
    public final VipInfoRepository useCase;
    /**
     * Holds every subscription this class starts: the completion pipeline from the constructor and
     * one per client for each restoreBills call.
     */
    public final CompositeDisposable baseActivity;
    /**
     * Entry point of the completion pipeline. A PublishSubject only delivers items pushed after
     * the constructor subscribes and replays nothing, so an item pushed after onCleared reaches no
     * subscriber.
     */
    public final io.reactivex.subjects.PublishSubject completeOrderAction;
    public final io.reactivex.subjects.PublishSubject restoreSubject;
    public final io.reactivex.subjects.PublishSubject statusSubject;
    // The subject under the name MainActivity feeds restored orders into.
    public final io.reactivex.subjects.PublishSubject completeOrders;

    // ===================== 构造 =====================

    public RestoreBillViewModel(
            PurchaseDataRepository repository,
            Map paymentClients,
            VipRepository useCase,
            SystemRepository systemRepository
    ) {
        this.repository = repository;
        this.paymentClients = paymentClients;
        this.useCase = useCase;
        this.baseActivity = new CompositeDisposable();
        this.completeOrderAction = io.reactivex.subjects.PublishSubject.create();
        this.restoreSubject = io.reactivex.subjects.PublishSubject.create();
        this.statusSubject = io.reactivex.subjects.PublishSubject.create();
        // The same instance as completeOrderAction, not a copy, so an item pushed under either
        // name enters the one pipeline.
        this.completeOrders = this.completeOrderAction;

        // Moves mapping, routing and result handling off the thread that pushed the item and onto
        // the IO scheduler.
        Observable observedActions = completeOrderAction.observeOn(Schedulers.io());
        kotlin.jvm.functions.Function1 completeLambda = new CompleteOrderMapper(this);
        io.reactivex.functions.Function completeFunction = completeLambda::invoke;
        Observable completed = observedActions.map(completeFunction);
        kotlin.jvm.functions.Function1 resultLambda = new CompleteOrderRouter(this);
        io.reactivex.functions.Function resultFunction = resultLambda::invoke;
        // flatMapSingle subscribes to each routed Single as it arrives and emits results as they
        // finish, so with two items in flight the second can be handled before the first.
        io.reactivex.Observable results = completed.flatMapSingle(resultFunction);
        kotlin.jvm.functions.Function1 handleLambda = new CompleteOrderResultConsumer(this);
        io.reactivex.functions.Consumer handleConsumer = handleLambda::invoke;
        io.reactivex.functions.Consumer defaultConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action defaultAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // doOnNext does the real work, and subscribe() with no arguments only starts the chain.
        // Adding the disposable to baseActivity is what lets onCleared stop it.
        baseActivity.add(results.doOnNext(handleConsumer).subscribe());
    }

    // ===================== restoreBills =====================

    public final void restoreBills() {
        // Only the map values are used and the keys are ignored. An empty map starts nothing, and
        // a second call starts another query per client alongside the first.
        for (Map.Entry entry : (Set<Map.Entry>) this.paymentClients.entrySet()) {
            PaymentClient client = (PaymentClient) entry.getValue();
            Observable purchases = client.queryPurchases();
            // The subscriber gets both the client and this view model, so each emission is handled
            // with the client that produced it.
            kotlin.jvm.functions.Function1 subscribeLambda = new RestoreBillsSubscriber(client,
                    this);
            io.reactivex.functions.Consumer subscribeConsumer = subscribeLambda::invoke;
            io.reactivex.functions.Consumer defaultConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
            io.reactivex.functions.Action defaultAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
            Disposable disposable = purchases.doOnNext(subscribeConsumer).subscribe();
            this.baseActivity.add(disposable);
        }
    }

    @Override
    public final void onCleared() {
        // Stops the completion pipeline and every purchase query. A disposed CompositeDisposable
        // disposes anything added later as soon as it is added, so a restoreBills call after this
        // has its queries cancelled at once.
        this.baseActivity.dispose();
    }

    // The subscriptions of this view model, under the name the restore callbacks add them by.
    public final CompositeDisposable getDisposables() {
        return baseActivity;
    }

    /** The results of completing a Google Play subscription, as CompleteGooglePlaySubscriptionConsumer publishes them. */
    public final io.reactivex.subjects.PublishSubject<resource.Resource<app.model.PaymentResult>> errorSubject = io.reactivex.subjects.PublishSubject.create();
}
