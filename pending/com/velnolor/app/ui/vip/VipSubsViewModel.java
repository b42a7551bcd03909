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
import io.reactivex.internal.operators.observable.l_2;
import io.reactivex.internal.operators.observable.r0_2;
import io.reactivex.internal.operators.single.i_2;

import java.util.List;
import java.util.Map;

import paymentclient.PaymentChannel;

import repository.FeedRepository;
import repository.PurchaseRepository;
import repository.SystemSource;
import repository.VipSource;

import resource.Resource;

/**
 * Holds payment channels keyed by platform name. Drives connection, order creation and
 * subscription completion, and reports through the subjects.
 */
public final class VipSubsViewModel extends ViewModel {
    public final CompositeDisposable disposables;
    public final io.reactivex.subjects.f_2 loadingSubject;
    public final List<String> platforms;
    public final Map<String, PaymentChannel> paymentClients;
    public final io.reactivex.subjects.c_2 successSubject;
    public final io.reactivex.subjects.c_2 toastSubject;
    public final io.reactivex.subjects.c_2 dialogSubject;
    public final PurchaseRepository purchaseRepository;
    public final FeedRepository configRepository;
    public final Map memberPrivilegeStrings;
    public final SystemSource vipRepository;
    public final VipSource userRepository;
    public final io.reactivex.subjects.c_2 finishSubject;
    public final String defaultPlatform;

    /**
     * All fields are assigned before initPaymentClient runs at the end, because it reads
     * platforms, paymentClients and defaultPlatform.
     */
    public VipSubsViewModel(Map clients, List platforms, PurchaseDataRepository purchaseRepository, VipRepository userRepository, SystemRepository vipRepository, UserDataRepository configRepository, Map memberPrivilegeStrings) {
        super();
        this.paymentClients = clients;
        this.platforms = platforms;
        this.purchaseRepository = purchaseRepository;
        this.userRepository = userRepository;
        this.vipRepository = vipRepository;
        this.configRepository = configRepository;
        this.memberPrivilegeStrings = memberPrivilegeStrings;
        // Fallback platform key, used unless exactly one platform is configured.
        this.defaultPlatform = "googleplay";
        this.disposables = new CompositeDisposable();
        this.loadingSubject = new io.reactivex.subjects.f_2();
        this.successSubject = new io.reactivex.subjects.c_2();
        this.toastSubject = new io.reactivex.subjects.c_2();
        this.dialogSubject = new io.reactivex.subjects.c_2();
        this.finishSubject = new io.reactivex.subjects.c_2();
        initPaymentClient();
    }

    @Override
    public final void onCleared() {
        this.disposables.e();
    }

    /**
     * Emits a loading resource before the request starts. The completion result goes to
     * VipSubsViewModel$completeGooglePlaySubscription$disposable$3.
     */
    public final void completeGooglePlaySubscription(String orderId, String sku, String purchaseToken, String payload) {
        Resource resource = Resource.loading();
        this.loadingSubject.onNext(resource);
        i_2 completion = ((PurchaseDataRepository) this.purchaseRepository).completeSubscription(orderId, sku, purchaseToken, payload);
        VipSubsViewModel$completeGooglePlaySubscription$disposable$1 vipSubsViewModel$completeGooglePlaySubscription$disposable$1 =
                VipSubsViewModel$completeGooglePlaySubscription$disposable$1.INSTANCE;
        io.reactivex.internal.operators.single.g_2 mappedSingle = new io.reactivex.internal.operators.single.g_2(completion,
                new FunctionAdapter(vipSubsViewModel$completeGooglePlaySubscription$disposable$1, 3), 2);
        io.reactivex.internal.operators.completable.j_2 completable = new io.reactivex.internal.operators.completable.j_2(
                mappedSingle, 1, new AnalyticsCallbacks(18), null);
        Disposable disposable = new io.reactivex.internal.operators.single.f_2(completable,
                new VipCallbackConsumer(10, new VipSubsViewModel$completeGooglePlaySubscription$disposable$3(this)), 1).h();
        this.disposables.b(disposable);
    }

    public final void initPaymentClient() {
        // Exactly one platform means that platform is used. Zero or several, for example ["a",
        // "b"], fall back to "googleplay".
        String platform = (this.platforms.size() == 1) ? (String) this.platforms.get(0) : this.defaultPlatform;
        PaymentChannel paymentChannel = (PaymentChannel) this.paymentClients.get(platform);
        // With no channel under the chosen key, no connection is made and nothing is emitted.
        if (paymentChannel != null) {
            r0_2 connection = paymentChannel.connect();
            VipSubsViewModel$readyEnv$1$subscribe$1 vipSubsViewModel$readyEnv$1$subscribe$1 =
                    new VipSubsViewModel$readyEnv$1$subscribe$1(this, paymentChannel);
            // Each connection event is passed to VipSubsViewModel$readyEnv$1$subscribe$1 together
            // with the channel.
            Disposable disposable = new l_2(connection, new VipCallbackConsumer(11,
                    vipSubsViewModel$readyEnv$1$subscribe$1), Functions.d, Functions.c).h();
            this.disposables.b(disposable);
        }
    }
}
