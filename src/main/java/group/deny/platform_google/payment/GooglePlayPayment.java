package group.deny.platform_google.payment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import app.util.ModelMappersKt;

import billing.BillingResult;
import billing.BillingStateListener;
import billing.PlayBillingClient;
import billing.PurchasesUpdateListener;

import billing.PaymentChannel;

import com.velnolor.app.ui.comment.dialog.CommentFunctionAdapter;

import group.deny.platform_api.payment.PaymentListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Google Play payment channel. It receives connection and purchase callbacks and ties the billing
 * connection and listener to the owner's lifecycle.
 */
public final class GooglePlayPayment extends PaymentChannel implements BillingStateListener, PurchasesUpdateListener {

    public final String platformName;

    /**
     * 支付接口部分
     */
    public PaymentListener paymentListener;
    public final PlayBillingClient billingClient;
    public final PaymentApi billingHandler;
    public final long reconnectDelayMillis = 900000L;
    public long retryIntervalMillis;
    public final io.reactivex.subjects.BehaviorSubject purchaseStatusSubject;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final Handler mainHandler;
    /** The object the payment page forwards activity results and resumes to: this client. */
    public final GooglePlayPayment purchaseHelper = this;
    /** The same object, under the name the payment dialog forwards to. */
    public final GooglePlayPayment billingHelper = this;

    // constructor
    public GooglePlayPayment(Context context) {

        super();
        ModelMappersKt.requireParameterNotNull(context, "context");
        this.retryIntervalMillis = 1000L;
        this.purchaseStatusSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.platformName = "googleplay";
        this.billingClient = new PlayBillingClient(context, this);
        // A feature check code of 0 selects GooglePaymentHandler, otherwise GooglePlayPayment2.
        // The choice is fixed for this instance's life.
        if (billingClient.checkFeatureSupport().responseCode == 0) {
            this.billingHandler = new GooglePaymentHandler(billingClient);
        } else {
            this.billingHandler = new GooglePlayPayment2(billingClient);
        }
    }

    @Override
    public final void consumePurchase(String purchaseToken, String skuId) {
        ModelMappersKt.requireParameterNotNull(purchaseToken, "purchaseToken");
        ModelMappersKt.requireParameterNotNull(skuId, "skuId");
        this.billingHandler.consumePurchase(purchaseToken, skuId);
    }

    /** The channel code of this client ("googleplay"), the same as platformName. */
    public final String getChannel() {
        return this.platformName;
    }

    /** Consumable products; the order id travels with the purchase as its account id. */
    @Override
    public final void purchase(androidx.fragment.app.Fragment fragment, String skuId, String orderId) {
        ModelMappersKt.requireParameterNotNull(fragment, "fragment");
        ModelMappersKt.requireParameterNotNull(skuId, "skuId");
        this.billingHandler.launchPurchaseFlow(fragment, skuId, group.deny.platform_api.payment.SkuType.CONSUMABLE, orderId);
    }

    public final void onBillingSetupFinished(BillingResult billingResult) {
        ModelMappersKt.requireParameterNotNull(billingResult, "billingResult");
        // Code 0 is success: publish true for ready() observers, then refresh both in-app and
        // subscription purchases.
        if (billingResult.responseCode == 0) {
            this.purchaseStatusSubject.onNext(true);
            this.billingHandler.queryInAppPurchases(false);
            this.billingHandler.querySubscriptions(false);
        } else {
            // Failure publishes false, so observers see that setup did not succeed.
            this.purchaseStatusSubject.onNext(false);
        }

    }

    /**
     * @param billingResult 结果码
     * @param purchases     交易项列表
     */
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        ModelMappersKt.requireParameterNotNull(billingResult, "p0");
        // A null list from billing is replaced with an empty one, so the handler never gets null.
        if (purchases == null) {
            purchases = new ArrayList();
        }
        this.billingHandler.onPurchasesUpdated(billingResult, purchases);
    }

    public final void setPaymentListener(PaymentListener paymentListener) {
        ModelMappersKt.requireParameterNotNull(paymentListener, "paymentListener");
        // Also kept here so onStart can reattach it after onStop cleared the handler's copy.
        this.paymentListener = paymentListener;
        this.billingHandler.setListener(paymentListener);
    }


    @Override
    public final void onCreate(LifecycleOwner owner) {
        // Setup completion comes back through onBillingSetupFinished on this object.
        this.billingClient.startConnection(this);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // 1️⃣ 释放 BillingClient 连接
        this.billingClient.endConnection();

        // 2️⃣ 清除监听者（防止 UI 层引用泄漏）
        this.billingHandler.setListener(null);

        // 3️⃣ 释放 GooglePlayPayment2 / GooglePaymentHandler 内部资源
        this.billingHandler.onDestroy();
        // 4️⃣ 取消 RxJava 订阅
        this.disposables.dispose();
    }

    @Override
    public final Observable ready() {
        // Built from purchaseStatusSubject, so it follows the results of onBillingSetupFinished.
        return this.purchaseStatusSubject.hide().distinctUntilChanged().map(ready -> GooglePlayPaymentReady.INSTANCE.invoke((Boolean) ready));
    }

    /**
     * Once setup has reported true, asks the store for the in-app and subscription purchases it
     * still holds; they reach the listener like the ones found on connect.
     */
    @Override
    public final Observable queryPurchases() {
        return this.purchaseStatusSubject.hide().filter(Boolean.TRUE::equals).take(1).doOnNext(ready -> {
            this.billingHandler.queryInAppPurchases(true);
            this.billingHandler.querySubscriptions(true);
        });
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        this.billingHandler.setListener(paymentListener);
        // Queries run only after setup has reported true. A null or false state skips them, and
        // onBillingSetupFinished runs them later.
        if (ModelMappersKt.equalsNullSafe(this.purchaseStatusSubject.getValue(), Boolean.TRUE)) {
            this.billingHandler.queryInAppPurchases(false);
            this.billingHandler.querySubscriptions(false);
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Purchase results that arrive while stopped reach no listener.
        this.billingHandler.setListener(null);
    }

    /**
     * Play Billing reports purchases through onPurchasesUpdated, not through the activity result,
     * so a forwarded result leaves nothing to read here.
     */
    public final void handleActivityResult() {
    }

    /** Back on the page: asks again for the in-app purchases once setup has reported true. */
    public final void resume() {
        if (ModelMappersKt.equalsNullSafe(this.purchaseStatusSubject.getValue(), Boolean.TRUE)) {
            this.billingHandler.queryInAppPurchases(false);
        }
    }

    /** handleActivityResult, under the name the payment dialog calls. */
    public final void onActivityResult() {
        handleActivityResult();
    }

    /** resume, under the name the payment dialog calls. */
    public final void onResume() {
        resume();
    }

    /**
     * The restore button: asks the store for the in-app and subscription purchases it still holds
     * (refresh as the handler takes it); they reach the listener like the ones found on connect.
     */
    public final void queryPurchases(boolean refresh) {
        this.billingHandler.queryInAppPurchases(refresh);
        this.billingHandler.querySubscriptions(refresh);
    }

    /** The channel code, under the name the reader's payment handlers read. */
    public final String getChannelCode() {
        return getChannel();
    }

    /** The store's details of the requested skus, for the reader's product list. */
    public final Observable<java.util.List<payment.SkuItem>> querySkuDetails(java.util.List<platform.SkuRequest> requests) {
        return GooglePlayPaymentQueriesKt.fetchSkuDetails(this, requests);
    }
}
