// Stand-in for the Google Play Billing library's BillingFlowParams.ProductDetailsParams.
package billing;

public final class ProductDetailsParams {
    public final ProductInfo productDetails;
    public final String offerToken;

    public ProductDetailsParams(ProductInfo productDetails, String offerToken) {
        this.productDetails = productDetails;
        this.offerToken = offerToken;
    }
}
