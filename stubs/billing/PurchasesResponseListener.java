// Stand-in for the Google Play Billing library's PurchasesResponseListener.
package billing;

import java.util.List;

public interface PurchasesResponseListener {
    /** purchases holds com.android.billingclient.api.Purchase values. */
    void onQueryPurchasesResponse(BillingResult billingResult, List purchases);
}
