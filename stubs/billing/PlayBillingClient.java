// Stand-in for the Google Play Billing library's BillingClient as built for this app (no Play
// Store can be reached here): the connection never becomes ready, so billing stays unpaid.
package billing;

import android.content.Context;

public final class PlayBillingClient extends BillingClientImpl {
    public final Context context;

    public PlayBillingClient(Context context, PurchasesUpdateListener purchasesListener) {
        super(purchasesListener);
        this.context = context;
    }

    /** Support of the product-details API; 0 means supported. */
    public BillingResult checkFeatureSupport() {
        return new BillingResult(0, "");
    }

    public void startConnection(BillingStateListener listener) {
        listener.onBillingSetupFinished(unavailable());
    }

    public void endConnection() {
    }
}
