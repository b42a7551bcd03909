/*
 * Holds the VIP subscription state for the screen: payment clients keyed by platform, the
 * repositories, and RxJava subjects that the UI observes through getters. Construction creates the
 * subjects and then calls initPaymentClient, which subscribes to the chosen client's ready stream;
 * purchase calls emit a loading Resource on a subject before the repository request, and each
 * result comes back through a VipCallbackConsumer. Every subscription goes into disposables, which
 * onCleared disposes.
 */
package com.velnolor.app.ui.vip;

import androidx.lifecycle.ViewModel;

import com.velnolor.app.ui.message.AnalyticsCallbacks;
import com.elritix.data.PurchaseDataRepository;
import com.elritix.data.SystemRepository;
import com.elritix.data.UserDataRepository;
import com.elritix.data.VipRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;
import java.util.Map;

import payment.PaymentClient;

import ic.FeedRepository;
import repository.PurchaseRepository;
import com.elritix.data.ISystemRepository;
import ic.VipInfoRepository;

import resource.Resource;

public final class VipSubsViewModel extends ViewModel {
    public final CompositeDisposable disposables;
    /**
     * A PublishSubject, so only observers subscribed before an emission see it, unlike the
     * BehaviorSubjects below, which replay their latest value.
     */
    public final io.reactivex.subjects.PublishSubject loadingSubject;
    public final List<String> platforms;
    public final Map<String, PaymentClient> paymentClients;
    public final io.reactivex.subjects.BehaviorSubject successSubject;
    public final io.reactivex.subjects.BehaviorSubject toastSubject;
    public final io.reactivex.subjects.BehaviorSubject dialogSubject;
    public final PurchaseRepository purchaseRepository;
    public final FeedRepository configRepository;
    public final Map memberPrivilegeStrings;
    public final ISystemRepository vipRepository;
    public final VipInfoRepository userRepository;
    public final io.reactivex.subjects.BehaviorSubject finishSubject;
    public final String defaultPlatform;

    public VipSubsViewModel(Map clients, List platforms, PurchaseDataRepository purchaseRepository, VipRepository userRepository, SystemRepository vipRepository, UserDataRepository configRepository, Map memberPrivilegeStrings) {
        super();
        this.paymentClients = clients;
        this.platforms = platforms;
        this.purchaseRepository = purchaseRepository;
        this.userRepository = userRepository;
        this.vipRepository = vipRepository;
        this.configRepository = configRepository;
        this.memberPrivilegeStrings = memberPrivilegeStrings;
        // Fallback platform key for initPaymentClient when platforms does not hold exactly one
        // entry.
        this.defaultPlatform = "googleplay";
        this.disposables = new CompositeDisposable();
        this.loadingSubject = io.reactivex.subjects.PublishSubject.create();
        this.successSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.toastSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.dialogSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.finishSubject = io.reactivex.subjects.BehaviorSubject.create();
        // initPaymentClient runs last because a ready stream that emits at once reaches
        // ReadyEnvSubscriber during subscribe; disposables must already exist for the add at its
        // end, and the subjects before any such emission.
        initPaymentClient();
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

    public final void completeGooglePlaySubscription(String orderId, String sku, String purchaseToken, String payload) {
        Resource resource = Resource.loading();
        // Loading is emitted before the request starts, so subscriptionResult observers see the
        // pending state first.
        this.loadingSubject.onNext(resource);
        Single completion = this.purchaseRepository.completeGooglePlaySubscription(orderId, sku, purchaseToken, payload);
        io.reactivex.Single mappedSingle = completion.map(result -> CompleteGooglePlaySubscriptionDisposable1.INSTANCE.invoke((app.model.PaymentResult) result));
        // onErrorReturn turns a failed request into an emitted value from AnalyticsCallbacks(18),
        // so the subscribe with no error handler still passes it on to
        // CompleteGooglePlaySubscriptionDisposable3.
        io.reactivex.Single completable = mappedSingle.onErrorReturn(new AnalyticsCallbacks(18));
        Disposable disposable = completable.doOnSuccess(new VipCallbackConsumer(10, new CompleteGooglePlaySubscriptionDisposable3(this))).subscribe();
        this.disposables.add(disposable);
    }

    public final void initPaymentClient() {
        // Exactly one configured platform is used as is; an empty list or two or more fall back to
        // "googleplay", so ["a"] gives "a" and ["a","b"] gives "googleplay".
        String platform = (this.platforms.size() == 1) ? (String) this.platforms.get(0) : this.defaultPlatform;
        PaymentClient paymentChannel = this.paymentClients.get(platform);
        // With no client for that platform nothing is subscribed and no error is raised.
        if (paymentChannel != null) {
            Observable connection = paymentChannel.ready();
            ReadyEnvSubscriber vipSubsViewModel$readyEnv$1$subscribe$1 =
                    new ReadyEnvSubscriber(this, paymentChannel);
            // Each connection event is passed to ReadyEnvSubscriber together with the channel.
            Disposable disposable = connection.doOnNext(new VipCallbackConsumer(11,
                    vipSubsViewModel$readyEnv$1$subscribe$1)).subscribe();
            this.disposables.add(disposable);
        }
    }

    // The names VipFragment reads the streams by.
    public final Map<String, String> getStrings() {
        return this.memberPrivilegeStrings;
    }

    /** The assembled VIP page. */
    public final io.reactivex.subjects.BehaviorSubject<Resource<vippage.VipPage>> getVipPage() {
        // dialogSubject backs the page stream; likewise toastSubject backs getPageState,
        // successSubject getSkuIds, finishSubject getPaymentOrder and loadingSubject
        // getSubscriptionResult, so code that emits into these fields feeds the getters'
        // observers.
        return this.dialogSubject;
    }

    /** The page load's state. */
    public final io.reactivex.subjects.BehaviorSubject<Resource<Object>> getPageState() {
        return this.toastSubject;
    }

    /** The product ids of the subscriptions on offer. */
    public final io.reactivex.subjects.BehaviorSubject<List<String>> getSkuIds() {
        return this.successSubject;
    }

    public final io.reactivex.subjects.BehaviorSubject<Resource<app.model.PaymentOrder>> getPaymentOrder() {
        return this.finishSubject;
    }

    public final io.reactivex.subjects.PublishSubject<Resource<app.model.PaymentResult>> getSubscriptionResult() {
        return this.loadingSubject;
    }

    /** Loads the page again once the payment client is ready. */
    public final void requestVipPage() {
        initPaymentClient();
    }

    /** Has the server verify a store subscription (packageName of the app, its sku and token). */
    public final void verifySubscription(String packageName, String sku, String purchaseToken, String payload) {
        completeGooglePlaySubscription(packageName, sku, purchaseToken, payload);
    }

    /** Orders one subscription of productId on platform; the order's state reaches paymentOrder. */
    public final void createSubscribeOrder(String platform, String productId) {
        // Loading is pushed before the request; the result, or the AnalyticsCallbacks(18) value on
        // error, goes to CreateOrderDisposable3 through consumer type 10, the same type used for
        // subscription completion.
        this.finishSubject.onNext(Resource.loading());
        Single order = this.purchaseRepository.createOrder(productId, platform, 1, "app", "", "", null, null);
        Disposable disposable = order.map(result -> CreateOrderDisposable1.INSTANCE.invoke((app.model.PaymentOrder) result)).onErrorReturn(new AnalyticsCallbacks(18))
                .doOnSuccess(new VipCallbackConsumer(10, new CreateOrderDisposable3(this))).subscribe();
        this.disposables.add(disposable);
    }
}
