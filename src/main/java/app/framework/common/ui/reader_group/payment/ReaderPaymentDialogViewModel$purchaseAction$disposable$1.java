package app.framework.common.ui.reader_group.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import payment.PurchaseInfo;

/**
 * Store purchases reach the view model on the io thread: each purchase's token is kept on its
 * local order (sku and channel), so the order can be finished later.
 */
public final class ReaderPaymentDialogViewModel$purchaseAction$disposable$1 implements Function1<Object, Unit> {
    public final ReaderPaymentDialogViewModel viewModel;

    public ReaderPaymentDialogViewModel$purchaseAction$disposable$1(ReaderPaymentDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Object purchases) {
        for (PurchaseInfo purchase : (java.util.List<PurchaseInfo>) purchases) {
            this.viewModel.paymentRepository.coreStore.database.local.appDatabase.paymentOrderDao()
                    .updatePurchaseToken(purchase.purchaseToken, purchase.skuId, purchase.channel);
        }
        return Unit.INSTANCE;
    }
}
