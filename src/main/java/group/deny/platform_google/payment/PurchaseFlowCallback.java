/*
 * Handles the details lookup for a single sku before a purchase. When the query succeeds and
 * returns details, it builds flow parameters from the first details and the order ID, then
 * launches the store's billing flow from the fragment's activity. In every other case it reports
 * an UNKNOWN_ERROR PurchaseResult tagged "gp_no_SKU" to the processor's listener, if one is set.
 */
package group.deny.platform_google.payment;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.SkuDetails;

import group.deny.platform_api.payment.PaymentListener;
import group.deny.platform_api.payment.model.ActionStatus;

import java.util.ArrayList;


import payment.PurchaseResult;

import billing.BillingResult;
import billing.PurchaseFlowParams;
import billing.PurchaseFlowParamsBuilder;
import billing.SkuDetailsListener;

import app.util.ModelMappersKt;

public final class PurchaseFlowCallback implements SkuDetailsListener {
    public final String orderId;
    public final GooglePlayPayment2 processor;
    public final Fragment fragment;
    public final String skuId;

    public PurchaseFlowCallback(String orderId, GooglePlayPayment2 processor, Fragment fragment, String skuId) {
        this.orderId = orderId;
        this.processor = processor;
        this.fragment = fragment;
        this.skuId = skuId;
    }

    /**
     * 商品详情查询回调
     *
     * @param billingResult  查询结果
     * @param skuDetailsList 商品详情列表
     */
    @Override
    public final void onSkuDetailsResult(BillingResult billingResult, ArrayList skuDetailsList) {
        // The constructor fields are copied into locals once, and these copies are what both
        // branches below use.
        final String orderId = this.orderId;
        final GooglePlayPayment2 processor = this.processor;
        final Fragment fragment = this.fragment;
        final String skuId = this.skuId;
        ModelMappersKt.requireParameterNotNull(billingResult, "billingResult");

        SkuDetails skuDetails;
        ArrayList<SkuDetails> productDetailsParamsList;

        if (billingResult.responseCode == 0) {

            if (skuDetailsList != null) {
                // Only the first details entry is used, so any extra entries for the same query
                // are ignored.
                skuDetails = (SkuDetails) kotlin.collections.CollectionsKt.firstOrNull(skuDetailsList);
            } else {
                skuDetails = null;
            }

            if (skuDetails != null) {
                PurchaseFlowParamsBuilder builder = PurchaseFlowParams.newBuilder();
                productDetailsParamsList = new ArrayList();
                productDetailsParamsList.add(skuDetails);
                builder.skuDetailsList = productDetailsParamsList;
                // The order ID goes into the flow parameters, so it travels with the purchase that
                // the store starts.
                builder.orderId = orderId;
                // 开始支付
                PurchaseFlowParams params = builder.build();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the query answers.
                processor.billingClient.launchBillingFlow(fragment.requireActivity(), params);
            } else {
                PaymentListener listener = processor.listener;
                // With no listener set, for example after onStop or onDestroy has cleared it, the
                // failure is dropped and no one is notified.
                if (listener != null) {
                    PurchaseResult result = new PurchaseResult(ActionStatus.UNKNOWN_ERROR, skuId, null, null, "gp_no_SKU", 4);
                    listener.onPaymentResult(result);
                }
            }
        } else {
            // A failed query produces the same result as a missing sku, so the listener cannot
            // tell the two cases apart.
            PaymentListener listener = processor.listener;
            if (listener != null) {
                PurchaseResult result = new PurchaseResult(ActionStatus.UNKNOWN_ERROR, skuId, null, null, "gp_no_SKU", 4);
                listener.onPaymentResult(result);
            }
        }
    }
}
