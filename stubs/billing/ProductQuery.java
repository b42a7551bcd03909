// Stand-in for the Google Play Billing library's QueryProductDetailsParams.Product.
package billing;

public final class ProductQuery {
    public final String productId;
    public final String productType;

    public ProductQuery(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
