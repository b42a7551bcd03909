package group.deny.platform_google.payment;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;

import group.deny.platform_api.payment.PaymentListener;

import java.util.ArrayList;
import java.util.List;

import billing.BillingResult;
import billing.PurchasesResponseListener;

import payment.PurchaseInfo;

/**
 * The answer to a purchases query of one product type ("inapp" or "subs") for a Play payment
 * handler (kind 1: GooglePlayPayment2, kind 2: GooglePaymentHandler). The purchased ones (state 1)
 * reach the handler's listener: in-app ones through onPurchasesLoaded, subscriptions through
 * onRestoreSubs. A failed query reports an empty list, so a caller waiting for every store's
 * answer still gets one.
 */
public final class PurchasesQueryCallback implements PurchasesResponseListener {
    public final String productType;
    public final int kind;
    public final Object handler;
    /** Whether the user asked for the query (passed through from the caller). */
    public final boolean refresh;

    public PurchasesQueryCallback(String productType, int kind, Object handler, boolean refresh) {
        this.productType = productType;
        this.kind = kind;
        this.handler = handler;
        this.refresh = refresh;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        ArrayList<PurchaseInfo> owned = new ArrayList<>();
        if (billingResult.responseCode == 0) {
            for (Object o : purchases) {
                Purchase purchase = (Purchase) o;
                if (purchase.getPurchaseState() != 1) {
                    continue;
                }
                AccountIdentifiers account = purchase.getAccountIdentifiers();
                String orderId = account != null && account.getObfuscatedAccountId() != null
                        ? account.getObfuscatedAccountId() : "";
                owned.add(new PurchaseInfo(purchase.isAcknowledged(), purchase.getProducts().get(0),
                        purchase.getPurchaseToken(), orderId));
            }
        }
        PaymentListener listener = kind == 1 ? ((GooglePlayPayment2) handler).listener
                : ((GooglePaymentHandler) handler).listener;
        if (listener == null) {
            return;
        }
        if ("subs".equals(productType)) {
            listener.onRestoreSubs(owned);
        } else {
            listener.onPurchasesLoaded(owned);
        }
    }
}
