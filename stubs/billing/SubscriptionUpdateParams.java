// Stand-in for the Google Play Billing library's SubscriptionUpdateParams.
package billing;

public final class SubscriptionUpdateParams {
    public String oldPurchaseToken;
    public int prorationMode;
    public int replacementMode;
    public String originalExternalTransactionId;
}
