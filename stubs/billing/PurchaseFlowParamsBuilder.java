// Stand-in for the Google Play Billing library's BillingFlowParams.Builder (SkuDetails form).
package billing;

import java.util.ArrayList;

public final class PurchaseFlowParamsBuilder {
    public ArrayList skuDetailsList;
    public String orderId;
    public SubscriptionUpdateParams subscriptionUpdateParams;

    public PurchaseFlowParams build() {
        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        // The stub drops subscriptionUpdateParams here, while the library's flow params keep it.
        return new PurchaseFlowParams(this);
    }
}
