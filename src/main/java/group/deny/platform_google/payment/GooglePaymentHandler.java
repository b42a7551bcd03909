/*
 * Connects the app's payment API to a billing client. It builds product queries, purchase-flow and
 * subscription-change parameters, and turns billing results into PaymentListener events. Product
 * details fetched through queryProductDetails are cached in productDetails by product id, and both
 * launch methods read that cache, so a fetch normally comes first. On a cache miss,
 * launchPurchaseFlow issues its own query, but launchSubscriptionUpdate reports an error.
 * consumePurchase records token-to-sku pairs in pendingSkuIds so that onConsumeResponse can name
 * the sku it reports on. Every listener call is skipped while no listener is set, so events that
 * arrive before setListener are dropped.
 */
package group.deny.platform_google.payment;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import billing.PurchaseParamsBuilder;

import callback.LaunchPurchaseCallback;

import group.deny.platform_api.payment.PaymentListener;
import group.deny.platform_api.payment.SkuType;
import group.deny.platform_api.payment.model.ActionStatus;

import product.ProductRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;


import payment.ConsumeResult;
import payment.PurchaseInfo;
import payment.PurchaseResult;

import query.ProductDetailsQueryBuilder;

import text.StringUtils;

import com.android.billingclient.api.AccountIdentifiers;
import billing.BillingClientImpl;
import billing.BillingResult;
import billing.ConsumeResponseListener;
import billing.FlowParams;
import billing.FlowParamsBuilder;
import billing.ProductInfo;
import billing.ProductQuery;
import billing.ProductQueryParams;
import billing.PurchaseOffer;
import billing.QueryPurchasesParams;
import billing.SubscriptionUpdateParams;

public final class GooglePaymentHandler implements PaymentApi, ConsumeResponseListener {
    public final BillingClientImpl billingClient;
    /**
     * Maps product id to ProductInfo and is filled by fetchProductDetails, where a later fetch of
     * the same id replaces the entry. Both launch methods look entries up by sku id.
     */
    public final LinkedHashMap productDetails;
    public final io.reactivex.subjects.PublishSubject purchaseSubject;
    /**
     * May stay null; each callback checks it before reporting, so results that arrive earlier are
     * lost rather than queued.
     */
    public PaymentListener listener;
    // purchase token -> sku id of purchases waiting for their consume result
    public final LinkedHashMap pendingSkuIds;


    public GooglePaymentHandler(BillingClientImpl billingClient) {
        this.billingClient = billingClient;
        this.productDetails = new LinkedHashMap();
        this.purchaseSubject = io.reactivex.subjects.PublishSubject.create();
        this.pendingSkuIds = new LinkedHashMap();

    }

    @Override
    public final void setListener(PaymentListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConsumeResponse(BillingResult result, String purchaseToken) {
        // Both branches look up the sku recorded by consumePurchase for this token, and a token
        // that was never recorded produces no event. Code 0 reports SUCCESS and any other code
        // reports UNKNOWN_ERROR; the map entry is kept either way.
        int responseCode = result.responseCode;
        LinkedHashMap pendingSkuIds = this.pendingSkuIds;
        if (responseCode == 0) {
            String skuId = (String) pendingSkuIds.get(purchaseToken);
            if (skuId != null) {
                PaymentListener listener = this.listener;
                if (listener != null) {
                    listener.onConsumeResult(new ConsumeResult(ActionStatus.SUCCESS, skuId));
                }
            }
        } else {
            String skuId = (String) pendingSkuIds.get(purchaseToken);
            if (skuId != null) {
                PaymentListener listener = this.listener;
                if (listener != null) {
                    listener.onConsumeResult(new ConsumeResult(ActionStatus.UNKNOWN_ERROR, skuId));
                }
            }
        }
    }

    @Override
    public final void consumePurchase(String purchaseToken, String skuId) {
        // The pair is recorded before the call so the response can find the sku id; the handler
        // passes itself as the response listener.
        pendingSkuIds.put(purchaseToken, skuId);
        billingClient.b(purchaseToken, this);
    }

    @Override
    public final void acknowledgePurchase(String purchaseToken) {
        // The token goes into the builder's field, and the response listener is an
        // AcknowledgeCallback that also holds this handler and the token.
        PurchaseParamsBuilder params = new PurchaseParamsBuilder(0);
        params.a = purchaseToken;
        AcknowledgeCallback responseListener = new AcknowledgeCallback(11,
                this, purchaseToken);
        billingClient.a(params, responseListener);
    }

    @Override
    public final io.reactivex.Observable queryProducts(int productType, ArrayList skuIds) {
        // productType 2 maps every id to SUBSCRIPTION and any other value to CONSUMABLE; e.g. (1,
        // ["a","b"]) gives two CONSUMABLE requests. The list is presized to the input size.
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(skuIds, 10));
        for (String item : (ArrayList<String>) skuIds) {
            list.add(new ProductRequest(item, productType == 2 ? SkuType.SUBSCRIPTION : SkuType.CONSUMABLE));
        }

        return queryProductDetails(list);
    }

    /**
     * Shared by the two public queries, which pass "inapp" or "subs". The type and the refresh
     * flag travel in the PurchasesQueryCallback, not in this handler.
     */
    public final void queryPurchases(String type, boolean refresh) {
        PurchaseParamsBuilder paramsBuilder = new PurchaseParamsBuilder(0);
        paramsBuilder.a = type;
        QueryPurchasesParams params = new QueryPurchasesParams(paramsBuilder);
        PurchasesQueryCallback responseListener = new PurchasesQueryCallback(type, 2, this, refresh);
        billingClient.h(params, responseListener);
    }

    @Override
    public final void queryInAppPurchases(boolean refresh) {
        queryPurchases("inapp", refresh);
    }

    @Override
    public final void querySubscriptions(boolean refresh) {
        queryPurchases("subs", refresh);
    }

    @Override
    public final void launchPurchaseFlow(Fragment fragment, String skuId, SkuType type, String configId) {
        // Looks up the cache that fetchProductDetails fills, keyed by sku id.
        ProductInfo productInfo = (ProductInfo) productDetails.get(skuId);
        if (productInfo == null) {
            // details not loaded yet: query them first, the callback launches the flow
            billing.ProductQueryBuilder builder = new billing.ProductQueryBuilder();
            builder.a = skuId;
            String productType;
            // Every SkuType other than SUBSCRIPTION, consumables included, is queried as "inapp".
            switch (type) {
                case SUBSCRIPTION:
                    productType = "subs";
                    break;
                default:
                    productType = "inapp";
                    break;
            }
            builder.b = productType;
            ProductQuery product = builder.a();
            ProductDetailsQueryBuilder queryBuilder = new ProductDetailsQueryBuilder();
            queryBuilder.setProductList(kotlin.collections.CollectionsKt.listOf(product));
            // The callback receives configId, this handler, the fragment and the sku id, and
            // nothing is cached at this point.
            billingClient.f(new ProductQueryParams(queryBuilder), new LaunchPurchaseCallback(configId, this, fragment, skuId));
        } else {
            billing.ProductDetailsParamsBuilder detailsParamsBuilder = new billing.ProductDetailsParamsBuilder();
            detailsParamsBuilder.t(productInfo);
            List detailsParamsList = kotlin.collections.CollectionsKt.listOf(detailsParamsBuilder.h());
            FlowParamsBuilder flowParamsBuilder = FlowParams.newBuilder();
            flowParamsBuilder.productDetailsParamsList = new ArrayList<>(detailsParamsList);
            flowParamsBuilder.obfuscatedAccountId = configId;
            FlowParams flowParams = flowParamsBuilder.build();
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity.
            billingClient.e(fragment.requireActivity(), flowParams);
        }
    }

    @Override
    public final void launchSubscriptionUpdate(FragmentActivity activity, String oldSkuId, String oldPurchaseToken, String configId, String skuId, boolean prorationMode) {
        LinkedHashMap productDetails = this.productDetails;
        // Unlike launchPurchaseFlow, there is no fetch on a miss: the listener gets UNKNOWN_ERROR
        // with code "gp_no_SKU" and no flow starts.
        if (productDetails.get(skuId) == null) {
            PaymentListener listener = this.listener;
            if (listener != null) {
                listener.onPurchaseUpdate(new PurchaseResult(ActionStatus.UNKNOWN_ERROR, skuId, null, null, "gp_no_SKU", 4));
            }
            return;
        }
        ProductInfo productInfo = (ProductInfo) productDetails.get(skuId);
        if (productInfo != null) {
            ArrayList offers = productInfo.offerDetails;
            Objects.toString(offers);
            if (offers != null) {
                Object selected;
                if (offers.size() > 1) {
                    // with several offers, take the last one that has an offer id
                    Iterator iterator = offers.iterator();
                    selected = null;
                    // For offers with ids ["a", null, "b"], the loop ends holding the third offer.
                    // If no offer has a non-empty id, selected stays null and nothing is launched.
                    while (iterator.hasNext()) {
                        PurchaseOffer offer = (PurchaseOffer) iterator.next();
                        String offerId = offer.offerId;
                        if (offerId != null && offerId.length() > 0) {
                            selected = offer;
                        }
                    }
                } else {
                    // A single offer is used whether or not it has an offer id.
                    selected = offers.get(0);
                }
                PurchaseOffer offer = (PurchaseOffer) selected;
                if (offer != null) {
                    String offerToken = offer.offerToken;
                    // An empty offer token ends the call silently, without notifying the listener.
                    if (offerToken.length() == 0) {
                        return;
                    }
                    billing.ProductDetailsParamsBuilder detailsParamsBuilder = new billing.ProductDetailsParamsBuilder();
                    detailsParamsBuilder.t(productInfo);
                    // The chosen offer's token goes into the product params, which
                    // launchPurchaseFlow does not set.
                    detailsParamsBuilder.c = offerToken;
                    List detailsParamsList = kotlin.collections.CollectionsKt.listOf(detailsParamsBuilder.h());
                    FlowParams flowParams;
                    // A non-empty old token makes this a replacement flow; otherwise it is
                    // launched as a fresh subscription that carries configId.
                    if (oldPurchaseToken != null && oldPurchaseToken.length() != 0) {
                        // prorationMode true gives mode 4, and false gives 0.
                        int mode = prorationMode ? 4 : 0;
                        FlowParamsBuilder flowParamsBuilder = FlowParams.newBuilder();
                        flowParamsBuilder.productDetailsParamsList = new ArrayList<>(detailsParamsList);
                        int hasOldPurchase;
                        if (TextUtils.isEmpty(oldPurchaseToken) && TextUtils.isEmpty(null)) {
                            hasOldPurchase = 0;
                        } else {
                            hasOldPurchase = 1;
                        }
                        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                        if (hasOldPurchase != 0 && hasExternalTransactionId) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        if (hasOldPurchase == 0 && !hasExternalTransactionId) {
                            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                        }
                        billing.SubscriptionUpdateParamsBuilder updateBuilder = new billing.SubscriptionUpdateParamsBuilder();
                        // The old token, the mode from above and replacement mode 0 are copied
                        // into the update params. No account id is set on this path, so configId
                        // is used only for fresh subscriptions.
                        updateBuilder.c = oldPurchaseToken;
                        updateBuilder.a = mode;
                        updateBuilder.b = 0;
                        updateBuilder.d = null;
                        SubscriptionUpdateParams updateParams = new SubscriptionUpdateParams();
                        updateParams.oldPurchaseToken = (String) updateBuilder.c;
                        updateParams.prorationMode = updateBuilder.a;
                        updateParams.replacementMode = updateBuilder.b;
                        updateParams.originalExternalTransactionId = (String) updateBuilder.d;
                        flowParamsBuilder.subscriptionUpdateParams = updateParams;
                        flowParams = flowParamsBuilder.build();
                    } else {
                        FlowParamsBuilder flowParamsBuilder = FlowParams.newBuilder();
                        flowParamsBuilder.productDetailsParamsList = new ArrayList<>(detailsParamsList);
                        flowParamsBuilder.obfuscatedAccountId = configId;
                        flowParams = flowParamsBuilder.build();
                    }
                    billingClient.e(activity, flowParams);
                }
            }
        }
    }


    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        purchases.toString();
        int responseCode = result.responseCode;
        // Codes -2, -1, 2, 3 and any code not handled below become UNKNOWN_ERROR with an error
        // code of "gp_" plus the number, e.g. 3 gives "gp_3". Codes 0, 1 and 7 have their own
        // branches.
        if (responseCode != -2) {
            if (responseCode != -1) {
                if (responseCode == 0) {
                    // In every branch, the reported product id is the first product of the first
                    // purchase, or "" when the list is empty.
                    if (!purchases.isEmpty()) {
                        Iterator iterator = purchases.iterator();
                        // Only the first purchase in the list is examined, and later ones produce
                        // no event.
                        if (iterator.hasNext()) {
                            Purchase purchase = (Purchase) iterator.next();
                            // only a purchased, not yet acknowledged purchase is reported
                            if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                                String itemId = (String) purchase.getProducts().get(0);
                                String purchaseToken = purchase.getPurchaseToken();
                                AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
                                String accountId;
                                if (accountIdentifiers == null || (accountId = accountIdentifiers.getObfuscatedAccountId()) == null) {
                                    accountId = "";
                                }
                                PurchaseInfo purchaseInfo = new PurchaseInfo(true, itemId, purchaseToken, accountId);
                                PaymentListener listener = this.listener;
                                if (listener != null) {
                                    String productId = (String) purchase.getProducts().get(0);
                                    listener.onPurchaseUpdate(new PurchaseResult(ActionStatus.SUCCESS, productId, purchaseInfo, null, null, 24));
                                }
                                return;
                            }
                            // Pending, unspecified or already acknowledged purchases land here and
                            // are reported as skipped, not as errors.
                            purchase.toString();
                            PaymentListener listener = this.listener;
                            if (listener != null) {
                                listener.onPurchaseSkipped();
                                return;
                            }
                        }
                        return;
                    }
                    // Success with an empty list is also treated as skipped.
                    PaymentListener listener = this.listener;
                    if (listener != null) {
                        listener.onPurchaseSkipped();
                    }
                    return;
                }
                // Code 1 is reported as USER_CANCEL.
                if (responseCode == 1) {
                    if (!purchases.isEmpty()) {
                        PaymentListener listener = this.listener;
                        if (listener != null) {
                            String itemId = (String) ((Purchase) purchases.get(0)).getProducts().get(0);
                            listener.onPurchaseUpdate(new PurchaseResult(ActionStatus.USER_CANCEL, itemId, null, null, null, 28));
                        }
                        return;
                    }
                    PaymentListener listener = this.listener;
                    if (listener != null) {
                        listener.onPurchaseUpdate(new PurchaseResult(ActionStatus.USER_CANCEL, "", null, null, null, 28));
                    }
                    return;
                }
                if (responseCode != 2 && responseCode != 3) {
                    if (responseCode != 7) {
                        if (!purchases.isEmpty()) {
                            PaymentListener listener = this.listener;
                            if (listener != null) {
                                String itemId = (String) ((Purchase) purchases.get(0)).getProducts().get(0);
                                String errorCode = StringUtils.concat("gp_", result.responseCode);
                                listener.onPurchaseUpdate(new PurchaseResult(ActionStatus.UNKNOWN_ERROR, itemId, null, null, errorCode, 4));
                            }
                            return;
                        }
                        PaymentListener listener = this.listener;
                        if (listener != null) {
                            String errorCode = StringUtils.concat("gp_", result.responseCode);
                            listener.onPurchaseUpdate(new PurchaseResult(ActionStatus.UNKNOWN_ERROR, "", null, null, errorCode, 4));
                        }
                        return;
                    }
                    // Code 7 is reported as PRODUCT_OWNED, without PurchaseInfo.
                    if (!purchases.isEmpty()) {
                        PaymentListener listener = this.listener;
                        if (listener != null) {
                            String itemId = (String) ((Purchase) purchases.get(0)).getProducts().get(0);
                            listener.onPurchaseUpdate(new PurchaseResult(ActionStatus.PRODUCT_OWNED, itemId, null, null, null, 28));
                        }
                        return;
                    }
                    PaymentListener listener = this.listener;
                    if (listener != null) {
                        listener.onPurchaseUpdate(new PurchaseResult(ActionStatus.PRODUCT_OWNED, "", null, null, null, 28));
                    }
                    return;
                }
            }
            if (!purchases.isEmpty()) {
                PaymentListener listener = this.listener;
                if (listener != null) {
                    String itemId = (String) ((Purchase) purchases.get(0)).getProducts().get(0);
                    String errorCode = StringUtils.concat("gp_", result.responseCode);
                    listener.onPurchaseUpdate(new PurchaseResult(ActionStatus.UNKNOWN_ERROR, itemId, null, null, errorCode, 4));
                }
            } else {
                PaymentListener listener = this.listener;
                if (listener != null) {
                    String errorCode = StringUtils.concat("gp_", result.responseCode);
                    listener.onPurchaseUpdate(new PurchaseResult(ActionStatus.UNKNOWN_ERROR, "", null, null, errorCode, 4));
                }
            }
        } else if (!purchases.isEmpty()) {
            PaymentListener listener = this.listener;
            if (listener != null) {
                String itemId = (String) ((Purchase) purchases.get(0)).getProducts().get(0);
                String errorCode = StringUtils.concat("gp_", result.responseCode);
                listener.onPurchaseUpdate(new PurchaseResult(ActionStatus.UNKNOWN_ERROR, itemId, null, null, errorCode, 4));
            }
        } else {
            PaymentListener listener = this.listener;
            if (listener != null) {
                String errorCode = StringUtils.concat("gp_", result.responseCode);
                listener.onPurchaseUpdate(new PurchaseResult(ActionStatus.UNKNOWN_ERROR, "", null, null, errorCode, 4));
            }
        }

    }

    /**
     * Start, stop and destroy are no-ops in this handler.
     */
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
    public final void onStop() {

    }

    @Override
    public final void onDestroy() {

    }


    @Override
    public final io.reactivex.Observable queryProductDetails(ArrayList productRequests) {
        // Observable.create runs the source only on subscription, and the source is given the
        // requests and this handler.
        ProductDetailsSource source = new ProductDetailsSource(10,
                productRequests, this);
        return io.reactivex.Observable.create(source);
    }

    /**
     * Looks up the product details of productRequests, caches them by product id and emits them as
     * SkuItems in one list (an empty one when the lookup fails or finds nothing).
     */
    public final void fetchProductDetails(List productRequests, io.reactivex.ObservableEmitter emitter) {
        ArrayList products = new ArrayList();
        for (Object o : productRequests) {
            ProductRequest request = (ProductRequest) o;
            billing.ProductQueryBuilder builder = new billing.ProductQueryBuilder();
            builder.a = request.id;
            // SUBSCRIPTION requests use "subs"; CONSUMABLE and any other type use "inapp".
            builder.b = request.type == SkuType.SUBSCRIPTION ? "subs" : "inapp";
            products.add(builder.a());
        }
        ProductDetailsQueryBuilder queryBuilder = new ProductDetailsQueryBuilder();
        queryBuilder.setProductList(products);
        billingClient.f(new ProductQueryParams(queryBuilder), (result, details) -> {
            ArrayList items = new ArrayList();
            // A non-zero code leaves the cache unchanged.
            if (result.responseCode == 0) {
                for (Object o : details) {
                    ProductInfo info = (ProductInfo) o;
                    // Keyed by productId, which the launch methods later match against sku ids;
                    // repeated ids overwrite the earlier entry.
                    productDetails.put(info.productId, info);
                    // These details carry no price or currency, so the item shows none.
                    items.add(new payment.SkuItem(info.productId, "", "", 0L, false, info.offerDetails != null, kotlin.collections.CollectionsKt.emptyList()));
                }
            }
            // onNext and onComplete run once per callback, so a subscriber receives one list
            // whatever the response code.
            emitter.onNext(items);
            emitter.onComplete();
        });
    }
}
