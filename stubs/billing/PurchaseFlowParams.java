// Stand-in for the Google Play Billing library's BillingFlowParams (SkuDetails form).
package billing;

import java.util.ArrayList;

public final class PurchaseFlowParams {
    public final ArrayList skuDetailsList;
    public final String orderId;

    PurchaseFlowParams(PurchaseFlowParamsBuilder builder) {
        this.skuDetailsList = builder.skuDetailsList;
        this.orderId = builder.orderId;
    }

    public static PurchaseFlowParamsBuilder newBuilder() {
        return new PurchaseFlowParamsBuilder();
    }
}
