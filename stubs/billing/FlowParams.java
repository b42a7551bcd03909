// Stand-in for the Google Play Billing library's BillingFlowParams (product details form).
package billing;

import java.util.ArrayList;

public final class FlowParams {
    public final ArrayList productDetailsParamsList;
    public final String obfuscatedAccountId;
    public final SubscriptionUpdateParams subscriptionUpdateParams;

    FlowParams(FlowParamsBuilder builder) {
        this.productDetailsParamsList = builder.productDetailsParamsList;
        this.obfuscatedAccountId = builder.obfuscatedAccountId;
        this.subscriptionUpdateParams = builder.subscriptionUpdateParams;
    }

    public static FlowParamsBuilder newBuilder() {
        return new FlowParamsBuilder();
    }
}
