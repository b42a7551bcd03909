// Stand-in for the Google Play Billing library's QueryPurchasesParams.
package billing;

public final class QueryPurchasesParams {
    public final String productType;

    public QueryPurchasesParams(PurchaseParamsBuilder builder) {
        this.productType = builder.a;
    }
}
