// Stand-in for the Google Play Billing library's QueryProductDetailsParams.
package billing;

import java.util.List;

import query.ProductDetailsQueryBuilder;

public final class ProductQueryParams {
    /** ProductQuery values. */
    public final List productList;

    public ProductQueryParams(ProductDetailsQueryBuilder builder) {
        this.productList = builder.productList;
    }
}
