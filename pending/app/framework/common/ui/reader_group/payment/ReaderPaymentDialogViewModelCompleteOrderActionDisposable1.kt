package app.framework.common.ui.reader_group.payment

import com.velnolor.app.ui.payment.CompleteOrder
import io.reactivex.Single
import kotlin.text.s_2
import io.reactivex.Single as SingleTask
import app.util.ModelMappersKt

internal class ReaderPaymentDialogViewModelCompleteOrderActionDisposable1(
    private val viewModel: ReaderPaymentDialogViewModel
) : (CompleteOrder) -> SingleTask<*> by {
    /**
     * Stored before either request is built, so both branches run with paymentView already set.
     */
    viewModel.paymentView = it
    /**
     * Channels for which s_2.o(channel, "huawei") holds use completeChannelOrder, which also takes
     * the channel. All others use completeOrder without it.
     */
    if (s_2.o(it.channel, "huawei")) {
        val completed = viewModel.paymentRepository.completeChannelOrder(it.packageName, it.sku, it.purchaseToken, it.orderId, viewModel.sourceId, it.channel)
        val mapped = completed.map(ChapterRefreshRunnable(0, ReaderPaymentDialogViewModelCompleteOrderActionDisposable1Inner1(it)))
        // Failures are mapped to a Resource here as well, so the success path and the failure path
        // share one type.
        mapped.onErrorReturn({ e: Throwable ->
            android.support.v4.media.session.a.h(e, ModelMappersKt.toResolvedError(e).code)
        })
    } else {
        val completed = viewModel.paymentRepository.completeOrder(it.packageName, it.sku, it.purchaseToken, it.orderId, viewModel.sourceId)
        val mapped = completed.map(ChapterRefreshRunnable(1, ReaderPaymentDialogViewModelCompleteOrderActionDisposable1Inner3(it)))
        mapped.onErrorReturn({ e: Throwable ->
            android.support.v4.media.session.a.h(e, ModelMappersKt.toResolvedError(e).code)
        })
    }
}
