// Stand-in for the Google Play Billing library's SkuDetailsResponseListener.
package billing;

import java.util.ArrayList;

public interface SkuDetailsListener {
    void onSkuDetailsResult(BillingResult billingResult, ArrayList skuDetailsList);
}
