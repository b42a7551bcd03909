// Stand-in for the Google Play Billing library's ProductDetailsResponseListener.
package billing;

import java.util.List;

public interface ProductDetailsListener {
    /** productDetails holds ProductInfo values. */
    void onProductDetailsResponse(BillingResult billingResult, List productDetails);
}
