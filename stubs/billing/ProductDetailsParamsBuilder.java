// Stand-in for the Google Play Billing library's BillingFlowParams.ProductDetailsParams.Builder
// (t = setProductDetails, c = the offer token, h = build).
package billing;

public final class ProductDetailsParamsBuilder {
    public ProductInfo productDetails;
    public String c;

    public ProductDetailsParamsBuilder t(ProductInfo productDetails) {
        this.productDetails = productDetails;
        return this;
    }

    public ProductDetailsParams h() {
        if (productDetails == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        return new ProductDetailsParams(productDetails, c);
    }
}
