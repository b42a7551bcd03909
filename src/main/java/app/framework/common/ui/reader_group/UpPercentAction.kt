/*
 * Applies the list of purchasable products to the reader's unlock page. The shared
 * fragment.unlockInfo is filled the first time products arrive, and skusUpdated then announces it.
 * Once unlockInfo already holds channels and skus, later results go to the payment item of the
 * current chapter and are pushed into the page cache.
 */
package app.framework.common.ui.reader_group

import com.velnolor.app.ui.payment.SkuWrapper
import com.elritix.domain.model.PurchaseProduct
import resource.ErrorState
import resource.Resource
import resource.ResultEnd
import resource.SuccessState

internal class UpPercentAction(private val fragment: WelvaNoFragment) : (Resource<List<SkuWrapper>>) -> Unit {
    override fun invoke(resource: Resource<List<SkuWrapper>>) {
        val unlockInfo = fragment.unlockInfo
        // update unlockInfo state
        if (unlockInfo.paymentChannels.isEmpty() || unlockInfo.skus.isEmpty()) {
            // The state is copied only while unlockInfo is still unfilled, so a later loading or
            // error state does not overwrite a filled one.
            unlockInfo.paymentState = resource.state
        }
        // handle success
        if (resource.state == SuccessState) {
            // The subscription id list is cleared on every success but refilled only when the
            // reader view model is not paused.
            fragment.subscriptionIds.clear()
            val skuWrappers = resource.data
            if (skuWrappers != null && skuWrappers.isNotEmpty()) {
                if (!fragment.readerViewModel.isPaused)
                    fragment.subscriptionIds.addAll(skuWrappers
                        .filter { it.product.type === PurchaseProduct.ProductType.SUBSCRIPTION }
                        .map { it.product.productId }
                    )
                val contains = unlockInfo.paymentChannels.isEmpty()
                val pendingChannels = fragment.pendingSkus
                if (contains || unlockInfo.skus.isEmpty()) {
                    unlockInfo.paymentChannels = pendingChannels
                    unlockInfo.skus = skuWrappers
                    fragment.skusUpdated()
                } else {
                    val currentPageItem = fragment.binding.readerPageView.mCurrentChapterItem
                    if (currentPageItem is PaymentItem) {
                        // If the item's paymentState is null, the assignments below are skipped
                        // and unlockInfo is cached for the item unchanged.
                        val info = currentPageItem.paymentState
                        info?.paymentState = resource.state
                        info?.paymentChannels = pendingChannels
                        info?.skus = skuWrappers
                        fragment.binding.readerPageView
                            .updateCachePageExtraDataForChapter(
                                (info ?: unlockInfo),
                                currentPageItem
                            )
                    }
                }
            }
        }
        // handle error
        else if (resource.state is ErrorState || resource.state == ResultEnd) {
            // Errors and ResultEnd push unlockInfo with no chapter item.
            fragment.binding.readerPageView
                .updateCachePageExtraDataForChapter(unlockInfo, null)
        }
    }
}
