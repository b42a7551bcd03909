// Stand-in for the Google Play Billing library's ConsumeResponseListener.
package billing;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
