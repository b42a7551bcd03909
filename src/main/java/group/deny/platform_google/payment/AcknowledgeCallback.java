package group.deny.platform_google.payment;

import billing.AcknowledgeResponseListener;
import billing.BillingResult;

/**
 * The answer to acknowledging purchaseToken for a Play payment handler (kind 9: GooglePlayPayment2,
 * kind 11: GooglePaymentHandler). Nothing is reported either way: a purchase left unacknowledged
 * is found again by the next purchases query, which acknowledges it again.
 */
public final class AcknowledgeCallback implements AcknowledgeResponseListener {
    public final int kind;
    public final Object handler;
    public final String purchaseToken;

    public AcknowledgeCallback(int kind, Object handler, String purchaseToken) {
        this.kind = kind;
        this.handler = handler;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final void onAcknowledgeResponse(BillingResult billingResult) {
    }
}
