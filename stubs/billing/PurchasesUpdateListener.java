// Stand-in for the Google Play Billing library's PurchasesUpdatedListener.
package billing;

import java.util.List;

public interface PurchasesUpdateListener {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
