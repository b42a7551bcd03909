package app.framework.common.ui.reader_group.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import payment.PaymentClient;

/**
 * Once a store client is ready, the purchases the store still holds are queried; the client
 * reports each restored one to its listener.
 */
public final class ReaderPaymentDialogViewModel$restoreBills$1$1$subscribe$1 implements Function1<Object, Unit> {
    public final PaymentClient client;

    public ReaderPaymentDialogViewModel$restoreBills$1$1$subscribe$1(PaymentClient client) {
        this.client = client;
    }

    @Override
    public final Unit invoke(Object ready) {
        this.client.queryPurchases().subscribe();
        return Unit.INSTANCE;
    }
}
