/*
 * Reacts to a Boolean signal by loading the product list for the Google client's channel code from
 * paymentRepository, querying its SKU details and wrapping the outcome as a Resource for the view
 * model's loading signals. The subscription is kept both in productListDisposable and in the view
 * model's disposables.
 */
package app.framework.common.ui.reader_group.payment

import group.deny.platform_google.payment.GooglePaymentClient
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicReference
import platform.PaymentClient

internal class ReaderPaymentDialogViewModelGetProductList1Subscribe1(
    private val viewModel: ReaderPaymentDialogViewModel,
    private val run: PaymentClient,
    private val channelName: String
) : (Boolean) -> Unit by {
                /**
                 * The Boolean is not read. run must be a GooglePaymentClient or the cast throws
                 * ClassCastException.
                 */
                val productList = viewModel.paymentRepository
                        .getProducts((run as GooglePaymentClient).channelCode)
                val skuProducts = productList.flatMapObservable(ChapterRefreshRunnable(7, ReaderPaymentDialogViewModelFetchProductList1(viewModel, run)))
                val wrapped = skuProducts.map(ChapterRefreshRunnable(8, ReaderPaymentDialogViewModelFetchProductList2))
                /**
                 * Any upstream error becomes an error Resource, so doOnNext below still runs and
                 * the loading signals are fed.
                 */
                val recovered = wrapped.onErrorReturn(ChapterRefreshRunnable(9, ReaderPaymentDialogViewModelFetchProductList3))
                recovered.doOnNext(ChapterRefreshRunnable(1, ReaderPaymentDialogViewModelFetchProductList4(viewModel, run, channelName))).subscribe().also {
                    viewModel.productListDisposable = it as AtomicReference<*>
                    viewModel.disposables.add(it)
                }
            }
