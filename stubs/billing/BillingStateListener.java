// Stand-in for the Google Play Billing library's BillingClientStateListener.
package billing;

public interface BillingStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
