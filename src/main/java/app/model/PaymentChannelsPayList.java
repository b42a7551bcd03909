package app.model;

import java.util.List;

/**
 * The payment channels and the products on sale for them.
 */
public final class PaymentChannelsPayList {
    public final List<PaymentChannel> channels;
    public final List<PurchaseProduct> products;
    public final boolean isReview;
    public final int userPrizeNumber;

    public PaymentChannelsPayList(List<PaymentChannel> channels, List<PurchaseProduct> products, boolean isReview, int userPrizeNumber) {
        this.channels = channels;
        this.products = products;
        this.isReview = isReview;
        this.userPrizeNumber = userPrizeNumber;
    }

    /** The products under the name the reader's payment dialog reads. */
    public List<PurchaseProduct> getPayList() {
        return this.products;
    }
}
