package group.deny.platform_google.payment;


import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;


/**
 * The store details (as SkuItems) of a list of ProductRequests, for queryProductDetails of a Play
 * payment handler: kind 8 is GooglePlayPayment2 (SKU details), kind 10 GooglePaymentHandler
 * (product details).
 */
public final class ProductDetailsSource implements ObservableOnSubscribe {
    public final int kind;
    public final List requests;
    public final Object handler;

    public ProductDetailsSource(int kind, List requests, Object handler) {
        this.kind = kind;
        this.requests = requests;
        this.handler = handler;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        if (kind == 8) {
            GooglePlayPayment2.emitProductList(requests, (GooglePlayPayment2) handler, emitter);
        } else {
            ((GooglePaymentHandler) handler).fetchProductDetails(requests, emitter);
        }
    }
}
