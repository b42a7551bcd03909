// Stand-in for the Google Play Billing library's BillingClient (no Play Store can be reached
// here). Every call answers "billing unavailable" (3): nothing can be bought and no purchase is owned.
package billing;

import android.app.Activity;

import java.util.ArrayList;

public class BillingClientImpl {
    public static final int BILLING_UNAVAILABLE = 3;

    protected final PurchasesUpdateListener purchasesListener;

    public BillingClientImpl(PurchasesUpdateListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    static BillingResult unavailable() {
        return new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    /** Consumes a purchase: there is none to consume, so the listener hears the failure. */
    public void b(String purchaseToken, ConsumeResponseListener listener) {
        listener.onConsumeResponse(unavailable(), purchaseToken);
    }

    /** Launches the purchase flow: no flow can open, the purchases listener hears the failure. */
    public BillingResult e(Activity activity, FlowParams params) {
        BillingResult result = unavailable();
        purchasesListener.onPurchasesUpdated(result, new ArrayList());
        return result;
    }

    /** Looks up SKU details: none are found. */
    public void i(String productType, ArrayList skus, SkuDetailsListener listener) {
        listener.onSkuDetailsResult(unavailable(), new ArrayList());
    }

    /** Starts the purchase flow of a SKU (its details form): unavailable, like every purchase here. */
    public BillingResult e(Activity activity, PurchaseFlowParams params) {
        BillingResult result = unavailable();
        purchasesListener.onPurchasesUpdated(result, new ArrayList());
        return result;
    }

    /** e(activity, params), under the billing library's name. */
    public BillingResult launchBillingFlow(Activity activity, PurchaseFlowParams params) {
        return e(activity, params);
    }

    /** Acknowledges a purchase: there is none, so the listener hears the failure. */
    public void a(PurchaseParamsBuilder params, AcknowledgeResponseListener listener) {
        listener.onAcknowledgeResponse(unavailable());
    }

    /** Looks up product details: none are found. */
    public void f(ProductQueryParams params, ProductDetailsListener listener) {
        listener.onProductDetailsResponse(unavailable(), new ArrayList());
    }

    /** Lists the owned purchases of a product type: none are owned. */
    public void g(String productType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(unavailable(), new ArrayList());
    }

    /** Lists the owned purchases of params' product type: none are owned. */
    public void h(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(unavailable(), new ArrayList());
    }
}
