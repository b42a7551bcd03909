// Stand-in for the Google Play Billing library's QueryProductDetailsParams.Product.Builder
// (a = product id, b = product type).
package billing;

public final class ProductQueryBuilder {
    public String a;
    public String b;

    /** build() */
    public ProductQuery a() {
        return new ProductQuery(a, b);
    }
}
