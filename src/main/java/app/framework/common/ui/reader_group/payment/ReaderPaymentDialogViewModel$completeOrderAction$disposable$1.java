package app.framework.common.ui.reader_group.payment;

import com.velnolor.app.ui.payment.CompleteOrder;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import resource.Resource;

/**
 * Finishes one order on the server: Huawei orders through completeHuaWei (with the order's own
 * channel), all others through completeGooglePlay. The order is kept as completeOrder first; the
 * result, carrying the order's channel, becomes a success resource, a failure an error resource.
 */
public final class ReaderPaymentDialogViewModel$completeOrderAction$disposable$1 implements Function1<Object, Single> {
    public final ReaderPaymentDialogViewModel viewModel;

    public ReaderPaymentDialogViewModel$completeOrderAction$disposable$1(ReaderPaymentDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Single invoke(Object value) {
        CompleteOrder order = (CompleteOrder) value;
        ReaderPaymentDialogViewModel viewModel = this.viewModel;
        viewModel.completeOrder = order;
        Single mapped;
        if (order.channel.contains("huawei")) {
            mapped = viewModel.paymentRepository.completeHuaWei(order.packageName, order.sku, order.purchaseToken,
                    order.orderId, viewModel.orderExtra, order.channel)
                    .map(new ChapterRefreshRunnable(0, new ReaderPaymentDialogViewModelCompleteOrderActionDisposable1Inner1(order)));
        } else {
            mapped = viewModel.paymentRepository.completeGooglePlay(order.packageName, order.sku, order.purchaseToken,
                    order.orderId, viewModel.orderExtra)
                    .map(new ChapterRefreshRunnable(1, new ReaderPaymentDialogViewModelCompleteOrderActionDisposable1Inner3(order)));
        }
        return mapped.onErrorReturn(new ErrorResultFunction(1));
    }

    /**
     * A failed completion as an error resource (the resolved code and description), as the order
     * steps' error mappers (kinds 0 and 1) return it.
     */
    public static Resource toErrorResult(Throwable error) {
        com.elritix.common.exception.ResolvedErrorException resolved = app.util.ModelMappersKt.toResolvedError(error);
        return Resource.error(resolved.getCode(), resolved.getDesc());
    }

    public static Resource toErrorResultCopy(Throwable error) {
        return toErrorResult(error);
    }

    /** The complete-order step through a Function1Adapter (kind 0): the function applied to the value. */
    public static Object mapFunctionResult(Function1 function, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        return function.invoke(value);
    }

    public static Object mapFunctionResultCopy(Function1 function, Object value) {
        return mapFunctionResult(function, value);
    }
}
