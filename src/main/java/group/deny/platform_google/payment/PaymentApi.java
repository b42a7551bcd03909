/*
 * Declares the operations a store payment handler offers: listener registration, lifecycle hooks,
 * purchase queries, product lookups returned as Observables, purchase and subscription-change
 * flows, and acknowledge and consume calls. Outcomes of flows and consumes reach the caller
 * through the PaymentListener given to setListener rather than through return values.
 */
package group.deny.platform_google.payment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import group.deny.platform_api.payment.PaymentListener;
import group.deny.platform_api.payment.SkuType;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

import billing.BillingResult;

public interface PaymentApi {
    void setListener(PaymentListener listener);

    void onStart();

    /** Whether the store's purchases were restored (set by the restore callback once it answers). */
    boolean getReadyState();

    void setReadyState(boolean readyState);

    void onStop();

    void onDestroy();

    void queryInAppPurchases(boolean refresh);

    void querySubscriptions(boolean refresh);

    /**
     * productType 2 requests subscriptions, and the implementation shown treats any other value as
     * consumable.
     */
    Observable queryProducts(int productType, ArrayList skuIds);

    void launchPurchaseFlow(Fragment fragment, String skuId, SkuType type, String configId);

    /** launchPurchaseFlow, under the name the reader's order callback starts a purchase by. */
    default void startPurchase(Fragment fragment, String skuId, SkuType type, String configId) {
        launchPurchaseFlow(fragment, skuId, type, configId);
    }

    void launchSubscriptionUpdate(FragmentActivity activity, String oldSkuId, String oldPurchaseToken, String configId, String skuId, boolean prorationMode);

    void acknowledgePurchase(String purchaseToken);

    /**
     * The sku id comes back in the ConsumeResult so the listener can tell which item the result is
     * for.
     */
    void consumePurchase(String purchaseToken, String skuId);

    Observable queryProductDetails(ArrayList productRequests);

    void onPurchasesUpdated(BillingResult result, List purchases);
}
