// Stand-in for the Google Play Billing library's BillingFlowParams.SubscriptionUpdateParams.Builder
// (a = proration mode, b = replacement mode, c = old purchase token, d = original external
// transaction id).
package billing;

public final class SubscriptionUpdateParamsBuilder {
    public int a;
    public int b;
    public Object c;
    public Object d;
}
