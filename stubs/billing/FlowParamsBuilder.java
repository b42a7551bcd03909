// Stand-in for the Google Play Billing library's BillingFlowParams.Builder.
package billing;

import java.util.ArrayList;

public final class FlowParamsBuilder {
    public ArrayList productDetailsParamsList;
    public String obfuscatedAccountId;
    public SubscriptionUpdateParams subscriptionUpdateParams;

    public FlowParams build() {
        // This stub checks only that the list is non-empty; the library's build also checks each
        // product's type.
        if (productDetailsParamsList == null || productDetailsParamsList.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        return new FlowParams(this);
    }
}
