// Stand-in for the Google Play Billing library's subscription offer details.
package billing;

public final class PurchaseOffer {
    public final String offerId;
    public final String offerToken;

    public PurchaseOffer(String offerId, String offerToken) {
        this.offerId = offerId;
        this.offerToken = offerToken;
    }
}
