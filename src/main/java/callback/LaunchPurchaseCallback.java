/*
 * Runs when the store answers a product-details query made for one purchase. Every product in a
 * successful answer is cached on the handler. Only the entry matching skuId goes on to a billing
 * flow, launched from the fragment's activity. Without that entry, the handler's listener gets the
 * failure instead.
 */
package callback;

import androidx.fragment.app.Fragment;

import group.deny.platform_api.payment.PaymentListener;
import group.deny.platform_api.payment.model.ActionStatus;
import group.deny.platform_google.payment.GooglePaymentHandler;

import java.util.ArrayList;
import java.util.List;

import billing.BillingResult;
import billing.FlowParams;
import billing.FlowParamsBuilder;
import billing.ProductDetailsListener;
import billing.ProductDetailsParamsBuilder;
import billing.ProductInfo;

import payment.PurchaseResult;

/**
 * Continues launchPurchaseFlow once the details of skuId are back: they are cached on the handler
 * and the flow starts with configId as the account id. A failed lookup, or one without the product,
 * reports UNKNOWN_ERROR with "gp_no_SKU", as a purchase of an unknown SKU does.
 */
public final class LaunchPurchaseCallback implements ProductDetailsListener {
    public final String configId;
    public final GooglePaymentHandler handler;
    public final Fragment fragment;
    public final String skuId;

    public LaunchPurchaseCallback(String configId, GooglePaymentHandler handler, Fragment fragment, String skuId) {
        this.configId = configId;
        this.handler = handler;
        this.fragment = fragment;
        this.skuId = skuId;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List productDetails) {
        ProductInfo productInfo = null;
        // Any response code other than 0 skips the loop, so nothing is cached and productInfo
        // stays null, which leads to the failure report below.
        if (billingResult.responseCode == 0) {
            for (Object o : productDetails) {
                ProductInfo info = (ProductInfo) o;
                // Products other than skuId are cached as well. If several entries carry skuId,
                // the last one wins.
                handler.productDetails.put(info.productId, info);
                if (skuId.equals(info.productId)) {
                    productInfo = info;
                }
            }
        }
        // With no listener set, the failure is dropped silently. The return keeps the flow from
        // being built or launched.
        if (productInfo == null) {
            PaymentListener listener = handler.listener;
            if (listener != null) {
                listener.onPaymentResult(new PurchaseResult(ActionStatus.UNKNOWN_ERROR, skuId, null, null, "gp_no_SKU", 4));
            }
            return;
        }
        ProductDetailsParamsBuilder detailsParamsBuilder = new ProductDetailsParamsBuilder();
        detailsParamsBuilder.t(productInfo);
        // The flow is given a one-element list holding only the matched product.
        ArrayList detailsParamsList = new ArrayList();
        detailsParamsList.add(detailsParamsBuilder.h());
        FlowParamsBuilder flowParamsBuilder = FlowParams.newBuilder();
        flowParamsBuilder.productDetailsParamsList = detailsParamsList;
        flowParamsBuilder.obfuscatedAccountId = configId;
        handler.billingClient.e(fragment.requireActivity(), flowParamsBuilder.build());
    }
}
