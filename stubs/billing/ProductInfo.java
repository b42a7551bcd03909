// Stand-in for the Google Play Billing library's ProductDetails.
package billing;

import java.util.ArrayList;

public final class ProductInfo {
    public final String productId;
    /** Subscription offers; null for one-time products. */
    public final ArrayList offerDetails;

    public ProductInfo(String productId, ArrayList offerDetails) {
        this.productId = productId;
        this.offerDetails = offerDetails;
    }
}
