/*
 * Adapts a billing client to the app's payment interface: product lookups, purchase and
 * subscription-change flows, acknowledgement and consumption, with every outcome reported through
 * a single PaymentListener. Product and purchase queries go to the client with a "subs" or "inapp"
 * type and are answered through callback objects. Purchase results arrive in onPurchasesUpdated
 * and consume results in onConsumeResponse, and each is turned into a PurchaseResult or a
 * ConsumeResult. The instance shares three pieces of state: a SkuDetails cache that lets a flow
 * start without a new query, a token-to-SKU map that links each consume request to its response,
 * and the listener, which may be null, in which case events are dropped. onDestroy cancels the
 * coroutine scope, so it belongs at the end of the instance's life.
 */
package group.deny.platform_google.payment;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import kotlinx.coroutines.SupervisorKt;

import group.deny.platform_api.payment.PaymentListener;
import group.deny.platform_api.payment.SkuType;
import group.deny.platform_api.payment.model.ActionStatus;

import util.ObjectUtils;
import app.holder.TypedHolder;
import product.ProductRequest;
import io.reactivex.ObservableEmitter;
import payment.ConsumeResult;
import payment.PurchaseInfo;
import payment.PurchaseResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.SafeContinuation;


import billing.BillingClientImpl;
import billing.BillingResult;
import billing.ConsumeResponseListener;
import billing.PurchaseFlowParams;
import billing.PurchaseFlowParamsBuilder;
import billing.PurchasesUpdateListener;

/**
 * Google Play Billing backed {@link PaymentApi}.
 */
public final class GooglePlayPayment2 implements PaymentApi, PurchasesUpdateListener, ConsumeResponseListener {

    public final io.reactivex.subjects.PublishSubject subject;

    public final BillingClientImpl billingClient;

    /**
     * Holds SkuDetails keyed by SKU id. launchPurchaseFlow and launchSubscriptionUpdate read it to
     * decide whether they can launch at once or must query or report an error first.
     */
    public final LinkedHashMap skuDetailsCache;

    /**
     * Coroutine scope for the callbacks that receive this instance. It lives until onDestroy
     * cancels its job.
     */
    public final kotlinx.coroutines.CoroutineScope scope;

    /**
     * May be null. Every reporting path below checks for null first and drops the event, so
     * results that arrive before setListener is called are lost.
     */
    public PaymentListener listener;

    /**
     * Maps a purchase token to the SKU id passed to consumePurchase. An entry exists only from the
     * consume request until its response, and a second request for the same token replaces the
     * SKU.
     */
    public final LinkedHashMap pendingTokens;

    public GooglePlayPayment2(BillingClientImpl billingClient) {
        this.billingClient = billingClient;
        this.skuDetailsCache = new LinkedHashMap();
        this.subject = io.reactivex.subjects.PublishSubject.create();
        // Runs on the IO dispatcher with a SupervisorJob, so a failing child coroutine does not
        // cancel its siblings or the scope.
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        kotlinx.coroutines.CompletableJob job = SupervisorKt.SupervisorJob(null);
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
        pendingTokens = new LinkedHashMap();
    }

    /**
     * An empty request emits an empty list straight away; the query below is still started
     * afterwards. Errors from the query are routed to the emitter, and completion is signalled
     * after the list, both on the instance scope.
     */
    public static void emitProductList(List skus, GooglePlayPayment2 payment, ObservableEmitter emitter) {
        // The empty list is emitted here, and the method then falls through to the fetch below.
        if (skus.isEmpty()) {
            emitter.onNext(EmptyList.INSTANCE);
        }

        GooglePlayPaymentCompat.fetchProductList(payment, skus, emitter);
    }

    public static final Object querySkuDetails(GooglePlayPayment2 payment, ArrayList skus, SkuType skuType, kotlin.coroutines.Continuation continuation) {
        // Wraps the caller's intercepted continuation, so the billing callback can resume it
        // exactly once with the SkuDetails result.
        SafeContinuation safeContinuation = new SafeContinuation(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));
        ArrayList skuList = new ArrayList(skus);
        String productType = null;
        // Maps SkuType to the client's product type string: SUBSCRIPTION becomes "subs", and every
        // other value, CONSUMABLE included, becomes "inapp".
        switch (skuType) {
            case SUBSCRIPTION:
                productType = "subs";
                break;
            default:
                productType = "inapp";
                break;
        }
        // The callback resumes safeContinuation when the client answers. It also receives the
        // payment instance, so it can reach that instance's state.
        ProductQueryCallback callback = new ProductQueryCallback(safeContinuation, payment);
        payment.billingClient.i(productType, skuList, callback);
        // Returns the value if the callback has already resumed. Otherwise it returns the
        // suspended marker, and the caller is resumed later.
        Object result = safeContinuation.getOrThrow();
        kotlin.coroutines.intrinsics.CoroutineSingletons singletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final void onConsumeResponse(BillingResult result, String purchaseToken) {
        // Only response code 0 maps to SUCCESS, and any other code maps to UNKNOWN_ERROR. In both
        // cases the SKU is looked up by token, reported through onPaymentFailure in a
        // ConsumeResult, and then removed from the map.
        int code = result.responseCode;
        LinkedHashMap pending = pendingTokens;
        if (code == 0) {
            String skuId = (String) pending.get(purchaseToken);
            // A token missing from pendingTokens, for example a second response for the same
            // token, is ignored without any callback.
            if (skuId != null) {
                PaymentListener paymentListener = listener;
                if (paymentListener != null) {
                    paymentListener.onPaymentFailure(new ConsumeResult(ActionStatus.SUCCESS, skuId));
                }
                String removed = (String) pending.remove(purchaseToken);
            }
        } else {
            String skuId = (String) pending.get(purchaseToken);
            if (skuId != null) {
                PaymentListener paymentListener = listener;
                if (paymentListener != null) {
                    paymentListener.onPaymentFailure(new ConsumeResult(ActionStatus.UNKNOWN_ERROR, skuId));
                }
                String removed = (String) pending.remove(purchaseToken);
            }
        }
    }

    @Override
    public final void setListener(PaymentListener paymentListener) {
        listener = paymentListener;
    }

    @Override
    public final void consumePurchase(String purchaseToken, String skuId) {
        // The token must be recorded before the client call, because the response handler uses
        // this map to recover the SKU id.
        pendingTokens.put(purchaseToken, skuId);
        billingClient.b(purchaseToken, this);
    }

    @Override
    public final void onStart() {
    }

    // Whether the store's purchases were restored; set by the restore callback.
    private boolean readyState;

    @Override
    public final boolean getReadyState() {
        return readyState;
    }

    @Override
    public final void setReadyState(boolean readyState) {
        this.readyState = readyState;
    }

    @Override
    public final io.reactivex.Observable queryProductDetails(ArrayList list) {
        // Observable.create calls the source again for every subscriber, so each subscription runs
        // its own product query.
        ProductDetailsSource handler = new ProductDetailsSource(8, list, this);
        return io.reactivex.Observable.create(handler);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void acknowledgePurchase(String purchaseToken) {
        // Acknowledgement needs only the purchase token. The callback receives the same token, so
        // it can tell which purchase the result belongs to.
        billing.PurchaseParamsBuilder params = new billing.PurchaseParamsBuilder(0);
        params.a = purchaseToken;
        AcknowledgeCallback handler = new AcknowledgeCallback(9, this, purchaseToken);
        billingClient.a(params, handler);
    }

    @Override
    public final void launchPurchaseFlow(androidx.fragment.app.Fragment fragment, String skuId, SkuType skuType, String purchaseToken) {
        // On a cache hit the flow launches at once. On a miss the SKU is queried first, and
        // PurchaseFlowCallback, given the fragment, SKU and token, carries the flow on from the
        // query result.
        SkuDetails details = (SkuDetails) skuDetailsCache.get(skuId);
        BillingClientImpl client = this.billingClient;
        if (details == null) {
            List list = kotlin.collections.CollectionsKt.listOf(skuId);
            ArrayList skuList = new ArrayList(list);
            String productType = null;
            switch (skuType) {
                case SUBSCRIPTION:
                    productType = "subs";
                    break;
                default:
                    productType = "inapp";
                    break;
            }
            client.i(productType, skuList, new PurchaseFlowCallback(purchaseToken, this, fragment, skuId));
        } else {
            PurchaseFlowParamsBuilder builder = PurchaseFlowParams.newBuilder();
            ArrayList list = new ArrayList();
            list.add(details);
            builder.skuDetailsList = list;
            // The caller's purchaseToken goes into orderId on the flow parameters.
            builder.orderId = purchaseToken;
            PurchaseFlowParams flowParams = builder.build();
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity, so this must be called while it is attached.
            client.e(fragment.requireActivity(), flowParams);
        }
    }

    @Override
    public final void queryInAppPurchases(boolean flag) {
        // The flag is passed unchanged to the callback, which handles the list of owned in-app
        // purchases.
        PurchasesQueryCallback listenerCallback = new PurchasesQueryCallback("inapp", 1, this, flag);
        billingClient.g("inapp", listenerCallback);
    }

    @Override
    public final io.reactivex.Observable queryProducts(int type, ArrayList list) {
        SkuType skuType;
        // Only 2 selects SUBSCRIPTION. Any other int, such as 1 or 0, is treated as CONSUMABLE.
        if (type == 2) {
            skuType = SkuType.SUBSCRIPTION;
        } else {
            skuType = SkuType.CONSUMABLE;
        }
        ArrayList<String> arrayList = list;
        // The capacity is taken from the list's size: a list of three SKUs yields three
        // ProductRequests with the same SkuType.
        ArrayList requests = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (String s : arrayList) {
            requests.add(new ProductRequest(s, skuType));
        }
        return queryProductDetails(requests);
    }

    @Override
    public final void launchSubscriptionUpdate(FragmentActivity fragment, String oldPurchaseToken, String oldSku, String purchaseToken, String skuId, boolean replace) {
        LinkedHashMap cache = this.skuDetailsCache;
        // An uncached SKU fails at once with the "gp_no_SKU" reason and starts no query, unlike
        // launchPurchaseFlow, which queries on a miss.
        if (cache.get(skuId) == null) {
            PaymentListener paymentListener = listener;
            if (paymentListener != null) {
                paymentListener.onPaymentResult(new PurchaseResult(ActionStatus.UNKNOWN_ERROR, skuId, null, null, "gp_no_SKU", 4));
            }
            return;
        }
        SkuDetails details = (SkuDetails) cache.get(skuId);
        if (details != null) {
            PurchaseFlowParams flowParams;
            // If either the old token or the old SKU is missing or empty, a plain purchase flow is
            // built instead of an update. For example, oldPurchaseToken "" with oldSku "x" takes
            // this branch.
            if (oldPurchaseToken == null || oldPurchaseToken.length() == 0 || oldSku == null || oldSku.length() == 0) {
                PurchaseFlowParamsBuilder builder = PurchaseFlowParams.newBuilder();
                ArrayList list = new ArrayList();
                list.add(details);
                builder.skuDetailsList = list;
                builder.orderId = purchaseToken;
                flowParams = builder.build();
            } else {
                int mode;
                // With replace set the proration mode is 4, otherwise it is 0.
                if (replace) {
                    mode = 4;
                } else {
                    mode = 0;
                }
                PurchaseFlowParamsBuilder builder = PurchaseFlowParams.newBuilder();
                int hasOldSkuInfo;
                // The check above guarantees that oldSku is non-empty here, so hasOldSkuInfo is 1
                // and hasExternalTransactionId is false. Neither exception below is thrown on this
                // path.
                if (TextUtils.isEmpty(oldSku) && TextUtils.isEmpty(null)) {
                    hasOldSkuInfo = 0;
                } else {
                    hasOldSkuInfo = 1;
                }
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (hasOldSkuInfo != 0 && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                if (hasOldSkuInfo == 0 && !hasExternalTransactionId) {
                    throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                }
                billing.SubscriptionUpdateParams oldSkuInfo = new billing.SubscriptionUpdateParams();
                oldSkuInfo.oldPurchaseToken = oldSku;
                oldSkuInfo.prorationMode = mode;
                builder.subscriptionUpdateParams = oldSkuInfo;
                ArrayList list = new ArrayList();
                list.add(details);
                builder.skuDetailsList = list;
                flowParams = builder.build();
            }
            // Unlike launchPurchaseFlow, this flow receives the activity directly, and orderId is
            // set only in the non-update branch.
            billingClient.e(fragment, flowParams);
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List list) {
        String concatWithInt;
        ActionStatus actionStatus;
        String value;
        list.toString();
        // Response codes map to statuses as follows: 1 gives USER_CANCEL, 7 gives PRODUCT_OWNED, 0
        // reports each purchase, and every other code (-2, -1, 2, 3 and unlisted ones) gives
        // UNKNOWN_ERROR with a reason built from "gp_" and result.a. In every branch the SKU comes
        // from the first product of the first purchase, or is "" when the list is empty.
        int code = result.responseCode;
        if (code == -2) {
            if (!((Collection) list).isEmpty()) {
                PaymentListener paymentListener = listener;
                if (paymentListener != null) {
                    Object o = ((Purchase) list.get(0)).getProducts().get(0);
                    String sku = (String) o;
                    concatWithInt = ObjectUtils.concatWithInt("gp_", result.a);
                    actionStatus = ActionStatus.UNKNOWN_ERROR;
                    paymentListener.onPaymentResult(new PurchaseResult(actionStatus, sku, null, null, concatWithInt, 4));
                }
            } else {
                PaymentListener paymentListener = listener;
                if (paymentListener != null) {
                    value = "";
                    concatWithInt = ObjectUtils.concatWithInt("gp_", result.a);
                    actionStatus = ActionStatus.UNKNOWN_ERROR;
                    paymentListener.onPaymentResult(new PurchaseResult(actionStatus, value, null, null, concatWithInt, 4));
                }
            }
        } else if (code != -1) {
            // With code 0, an empty list is reported as a cancellation rather than a success.
            if (code == 0) {
                if (!((Collection) list).isEmpty()) {
                    Iterator it = list.iterator();
                    // Purchases are reported in list order. The first one that does not qualify
                    // ends the loop through onPaymentCancelled and a return, so later purchases in
                    // the same update are never reported, while earlier ones already were.
                    while (it.hasNext()) {
                        Purchase purchase = (Purchase) it.next();
                        // A purchase qualifies only when its state is 1 (purchased) and it is not yet acknowledged.
                        // A missing "acknowledged" field counts as acknowledged, so such a
                        // purchase does not qualify.
                        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                            Object o = purchase.getProducts().get(0);
                            String sku = (String) o;
                            String purchaseToken = purchase.getPurchaseToken();
                            com.android.billingclient.api.AccountIdentifiers account = purchase.getAccountIdentifiers();
                            String accountId;
                            if (account != null && (accountId = account.getObfuscatedAccountId()) != null) {
                                value = accountId;
                            } else {
                                value = "";
                            }
                            PurchaseInfo info = new PurchaseInfo(true, sku, purchaseToken, value);
                            PaymentListener paymentListener = listener;
                            if (paymentListener != null) {
                                Object o1 = purchase.getProducts().get(0);
                                String skuId = (String) o1;
                                ActionStatus status = ActionStatus.SUCCESS;
                                paymentListener.onPaymentResult(new PurchaseResult(status, skuId, info, null, null, 24));
                            }
                        } else {
                            purchase.toString();
                            PaymentListener paymentListener = listener;
                            if (paymentListener != null) {
                                paymentListener.onPaymentCancelled();
                            }
                            return;
                        }
                    }
                } else {
                    PaymentListener paymentListener = listener;
                    if (paymentListener != null) {
                        paymentListener.onPaymentCancelled();
                    }
                }
            } else if (code != 1) {
                // Codes 2 and 3 take the UNKNOWN_ERROR branch further down, code 7 reports
                // ownership, and any remaining code is a generic error here.
                if (code != 2 && code != 3) {
                    if (code != 7) {
                        if (!((Collection) list).isEmpty()) {
                            PaymentListener paymentListener = listener;
                            if (paymentListener != null) {
                                Object o = ((Purchase) list.get(0)).getProducts().get(0);
                                String sku = (String) o;
                                concatWithInt = ObjectUtils.concatWithInt("gp_", result.a);
                                actionStatus = ActionStatus.UNKNOWN_ERROR;
                                paymentListener.onPaymentResult(new PurchaseResult(actionStatus, sku, null, null, concatWithInt, 4));
                            }
                        } else {
                            PaymentListener paymentListener = listener;
                            if (paymentListener != null) {
                                value = "";
                                concatWithInt = ObjectUtils.concatWithInt("gp_", result.a);
                                actionStatus = ActionStatus.UNKNOWN_ERROR;
                                paymentListener.onPaymentResult(new PurchaseResult(actionStatus, value, null, null, concatWithInt, 4));
                            }
                        }
                    } else if (!((Collection) list).isEmpty()) {
                        PaymentListener paymentListener = listener;
                        if (paymentListener != null) {
                            Object o = ((Purchase) list.get(0)).getProducts().get(0);
                            String sku = (String) o;
                            actionStatus = ActionStatus.PRODUCT_OWNED;
                            paymentListener.onPaymentResult(new PurchaseResult(actionStatus, sku, null, null, null, 28));
                        }
                    } else {
                        PaymentListener paymentListener = listener;
                        if (paymentListener != null) {
                            value = "";
                            actionStatus = ActionStatus.PRODUCT_OWNED;
                            paymentListener.onPaymentResult(new PurchaseResult(actionStatus, value, null, null, null, 28));
                        }
                    }
                } else if (!((Collection) list).isEmpty()) {
                    PaymentListener paymentListener = listener;
                    if (paymentListener != null) {
                        Object o = ((Purchase) list.get(0)).getProducts().get(0);
                        String sku = (String) o;
                        concatWithInt = ObjectUtils.concatWithInt("gp_", result.a);
                        actionStatus = ActionStatus.UNKNOWN_ERROR;
                        paymentListener.onPaymentResult(new PurchaseResult(actionStatus, sku, null, null, concatWithInt, 4));
                    }
                } else {
                    PaymentListener paymentListener = listener;
                    if (paymentListener != null) {
                        value = "";
                        concatWithInt = ObjectUtils.concatWithInt("gp_", result.a);
                        actionStatus = ActionStatus.UNKNOWN_ERROR;
                        paymentListener.onPaymentResult(new PurchaseResult(actionStatus, value, null, null, concatWithInt, 4));
                    }
                }
            } else if (!((Collection) list).isEmpty()) {
                PaymentListener paymentListener = listener;
                if (paymentListener != null) {
                    Object o = ((Purchase) list.get(0)).getProducts().get(0);
                    String sku = (String) o;
                    actionStatus = ActionStatus.USER_CANCEL;
                    paymentListener.onPaymentResult(new PurchaseResult(actionStatus, sku, null, null, null, 28));
                }
            } else {
                PaymentListener paymentListener = listener;
                if (paymentListener != null) {
                    value = "";
                    actionStatus = ActionStatus.USER_CANCEL;
                    paymentListener.onPaymentResult(new PurchaseResult(actionStatus, value, null, null, null, 28));
                }
            }
        } else if (!((Collection) list).isEmpty()) {
            PaymentListener paymentListener = listener;
            if (paymentListener != null) {
                Object o = ((Purchase) list.get(0)).getProducts().get(0);
                String sku = (String) o;
                concatWithInt = ObjectUtils.concatWithInt("gp_", result.a);
                actionStatus = ActionStatus.UNKNOWN_ERROR;
                paymentListener.onPaymentResult(new PurchaseResult(actionStatus, sku, null, null, concatWithInt, 4));
            }
        } else {
            PaymentListener paymentListener = listener;
            if (paymentListener != null) {
                value = "";
                concatWithInt = ObjectUtils.concatWithInt("gp_", result.a);
                actionStatus = ActionStatus.UNKNOWN_ERROR;
                paymentListener.onPaymentResult(new PurchaseResult(actionStatus, value, null, null, concatWithInt, 4));
            }
        }
    }

    @Override
    public final void querySubscriptions(boolean flag) {
        // Same as queryInAppPurchases, but it lists owned subscriptions under the "subs" type.
        PurchasesQueryCallback listenerCallback = new PurchasesQueryCallback("subs", 1, this, flag);

        billingClient.g("subs", listenerCallback);
    }

    @Override
    public final void onDestroy() {
        kotlinx.coroutines.CoroutineScope currentScope = scope;
        // The constructor always adds a SupervisorJob to the scope, so the job is found and the
        // exception is not reached for this instance.
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) currentScope.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        if (job == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + currentScope).toString());
        }
        // Cancelling the job cancels every coroutine still running in the scope. Work started
        // through it after this point does not run.
        job.cancel(null);
    }
}
