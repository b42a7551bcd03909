// Stand-in for the Google Play Billing library's QueryProductDetailsParams.Builder.
package query;

import java.util.List;

public final class ProductDetailsQueryBuilder {
    public List productList;

    public ProductDetailsQueryBuilder setProductList(List productList) {
        this.productList = productList;
        return this;
    }
}
