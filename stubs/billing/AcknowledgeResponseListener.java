// Stand-in for the Google Play Billing library's AcknowledgePurchaseResponseListener.
package billing;

public interface AcknowledgeResponseListener {
    void onAcknowledgeResponse(BillingResult billingResult);
}
