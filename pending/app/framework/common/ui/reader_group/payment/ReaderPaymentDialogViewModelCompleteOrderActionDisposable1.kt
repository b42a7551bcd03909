package app.framework.common.ui.reader_group.payment

import com.velnolor.app.ui.payment.CompleteOrder
import io.reactivex.internal.operators.completable.j_2
import reactive.SingleTask

internal class ReaderPaymentDialogViewModelCompleteOrderActionDisposable1(
    private val viewModel: ReaderPaymentDialogViewModel
) : (CompleteOrder) -> SingleTask by {
    /**
     * Stored before either request is built, so both branches run with paymentView already set.
     */
    viewModel.paymentView = it
    /**
     * Channels for which channel.contains("huawei") holds use completeChannelOrder, which also takes
     * the channel. All others use completeOrder without it.
     */
    if (it.channel.contains("huawei")) {
        val completed = viewModel.paymentRepository.completeChannelOrder(it.packageName, it.sku, it.purchaseToken, it.orderId, viewModel.sourceId, it.channel)
        val mapped = io.reactivex.internal.operators.single.g_2(
            completed,
            ChapterRefreshRunnable(0, ReaderPaymentDialogViewModelCompleteOrderActionDisposable1Inner1(it)),
            2
        )
        // Failures are mapped to a Resource here as well, so the success path and the failure path
        // share one type.
        j_2(mapped, 1, { e: Throwable ->
            android.support.v4.media.session.a.h(e, android.support.v4.media.session.a.e(e, "it", e))
        }, null)
    } else {
        val completed = viewModel.paymentRepository.completeOrder(it.packageName, it.sku, it.purchaseToken, it.orderId, viewModel.sourceId)
        val mapped = io.reactivex.internal.operators.single.g_2(
            completed,
            ChapterRefreshRunnable(1, ReaderPaymentDialogViewModelCompleteOrderActionDisposable1Inner3(it)),
            2
        )
        j_2(mapped, 1, { e: Throwable ->
            android.support.v4.media.session.a.h(e, android.support.v4.media.session.a.e(e, "it", e))
        }, null)
    }
}
