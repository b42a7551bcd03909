// Stand-in for the Google Play Billing library's small params builders that carry one value:
// AcknowledgePurchaseParams.Builder (a = the purchase token) and QueryPurchasesParams.Builder
// (a = the product type, "inapp" or "subs").
package billing;

public final class PurchaseParamsBuilder {
    public String a;

    /** kind 0: the only kind the payment handlers build. */
    public PurchaseParamsBuilder(int kind) {
    }
}
