/*
 * Handles callbacks from the payment UI of the reader's extra view. Each call first refills
 * currentProducts from the payment item on screen, stores a non-empty platform and, unless reset
 * is set, pushes show to autoSubscribeSubject. Action 15 then finds the pending SKU for a payment
 * id and selects its channel. Action 13 checks a purchase, then either launches it directly or
 * asks the payment view model to create an order, and it logs a click event afterwards in every
 * case. Any other action value runs only these shared first steps.
 */
package app.framework.common.ui.reader_group

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.model.PaymentChannel
import callback.BannerVisibleChangeListener
import app.util.UiUtils
import com.velnolor.app.ui.payment.SkuWrapper
import com.elritix.domain.model.PurchaseProduct as LibPurchaseProduct
import group.deny.app.analytics.SensorsAnalytics
import playservices.PlayServicesChecker
import playservices.PlayServicesVersion

/*
 * Handler for the payment actions of the reader's extra view
 * Action 13 purchases a SKU, action 15 selects a payment channel
 */
class ExtraViewPaymentHandler(
    private val fragment: WelvaNoFragment
) : BannerVisibleChangeListener<Int, Any?, Boolean, Boolean, PaymentChannel?, String, Unit> {
    override fun invoke(action: Int, data: Any?, show: Boolean, reset: Boolean, res: PaymentChannel?, currPlatform: String) {
        if (fragment.binding.readerView.mCurrentChapterItem is PaymentItem) {
            // The list is cleared before it is refilled, so it holds only the current item's
            // products. If the item on screen is not a PaymentItem, the earlier list is kept as it
            // is.
            fragment.currentProducts.value.clear()
            val paymentItem = fragment.binding.readerView.mCurrentChapterItem as PaymentItem
            paymentItem.skuGroup?.skus?.let { skus ->
                fragment.currentProducts.value.addAll(
                    skus.map { wrapper ->
                        wrapper.product
                    }
                )
            }
        }
        
        // An empty platform keeps the stored one, which is later used for the order and for the
        // payment client lookup.
        if (currPlatform.isNotEmpty()) {
            fragment.platform = currPlatform
        }
        if (!reset) {
            fragment.getReaderViewModel().autoSubscribeSubject.onNext(show)
        }
        
        if (action == 15) {
            // If data is not a String, the call ends quietly. An id that matches no pending SKU
            // does nothing.
            val productId = data as? String ?: return
            val sku = fragment.pendingSkus.firstOrNull { it.paymentId == productId }
            if (sku != null) {
                fragment.getPaymentDialogViewModel().selectChannel(sku.channelId, sku.paymentId, true)
            }
            return
        }
        
        if (action == 13) {
            val sw = data as? SkuWrapper ?: return
            
            val product = sw.product
            fragment.productType = product.productType
            // Subscriptions are ordered with pay type 6 and every other product with 1.
            val payType = if (product.productType == LibPurchaseProduct.ProductType.SUBSCRIPTION) 6 else 1
            // This is read after the currPlatform update above, so a non-empty platform passed in
            // this call is used.
            val platform = fragment.platform
            val productId = product.productId
            
            // The labelled block lets each failed check leave through return@order while still
            // reaching the analytics tracking after it.
            run order@{
                if (productId == null) {
                    UiUtils.showToast(fragment.requireContext(), fragment.getString(com.velnolor.app.R.string.text_create_order_failed))
                    return@order
                }
                
                // This flag decides whether an order is created. Only the direct-launch
                // subscription path leaves it false.
                var creatFlag = false
                if (product.productType == LibPurchaseProduct.ProductType.SUBSCRIPTION) {
                    // A subscription needs the owner set by EnsureSubscribeVipInfoCallback.
                    // Without it, the purchase is skipped with no message.
                    if (fragment.vipOwner == null) {
                        return@order
                    }
                    
                    // Any availability result other than 0 shows the unsupported dialog and stops.
                    if (PlayServicesChecker.instance.checkAvailability(fragment.requireContext(), PlayServicesVersion.requiredVersion) != 0) {
                        val builder = AlertDialog.Builder(fragment.requireContext()).setMessage(com.velnolor.app.R.string.vip_payment_not_support_google_play).setPositiveButton(fragment.getString(com.velnolor.app.R.string.vip_dialog_button_confirm), null).setTitle(com.velnolor.app.R.string.tips)
                        builder.create().show()
                        return@order
                    }
                    
                    if (fragment.getReaderViewModel().isVip) {
                        val userVipOwner = fragment.vipOwner!!
                        // A current VIP whose owner platform is ios is shown a tip dialog instead
                        // of starting a new subscription.
                        if (userVipOwner.platform == "ios") {
                            val builder = AlertDialog.Builder(fragment.requireContext()).setMessage(com.velnolor.app.R.string.vip_subs_on_ios_tips).setPositiveButton(fragment.getString(com.velnolor.app.R.string.vip_dialog_button_confirm), null).setTitle(com.velnolor.app.R.string.tips)
                            builder.create().show()
                            return@order
                        }
                    }
                    
                    val consumedTokens = fragment.consumedTokens
                    // If consumedTokens is not empty but does not contain vipAccountId, a dialog
                    // warns about a different account.
                    if (consumedTokens.isNotEmpty() && !consumedTokens.contains(fragment.vipAccountId)) {
                        val builder = AlertDialog.Builder(fragment.requireContext()).setMessage(com.velnolor.app.R.string.vip_dialog_text_different_account).setPositiveButton(fragment.getString(com.velnolor.app.R.string.vip_dialog_button_confirm), null).setTitle(com.velnolor.app.R.string.tips)
                        builder.create().show()
                        return@order
                    }
                    
                    // A VIP with no consumed tokens at all is stopped with the Google Play account
                    // warning.
                    if (fragment.getReaderViewModel().isVip && consumedTokens.isEmpty()) {
                        val builder = AlertDialog.Builder(fragment.requireContext()).setMessage(com.velnolor.app.R.string.vip_dialog_text_different_google_play_account).setPositiveButton(fragment.getString(com.velnolor.app.R.string.vip_dialog_button_confirm), null).setTitle(com.velnolor.app.R.string.tips)
                        builder.create().show()
                        return@order
                    }
                    
                    if (fragment.getReaderViewModel().isVip && productId == null) {
                        return@order
                    }
                    
                    fragment.mLoadingDialog.message = fragment.getString(com.velnolor.app.R.string.dialog_text_purchasing)
                    fragment.mLoadingDialog.show()
                    
                    // If the account id is already in consumedTokens, the purchase launches
                    // directly through the client for the current platform and no order is
                    // created.
                    if (consumedTokens.contains(fragment.vipAccountId)) {
                        val paymentClient = fragment.getPaymentClients().get(fragment.platform)
                        paymentClient?.launchPurchase(fragment.requireActivity(), null, fragment.vipAccountId, null, productId)
                    } else {
                        creatFlag = true
                    }
                } else {
                    fragment.mLoadingDialog.message = fragment.getString(com.velnolor.app.R.string.dialog_text_creating_order)
                    fragment.mLoadingDialog.show()
                    creatFlag = true
                }
                
                // This add-to-cart event is logged for every request that passes the checks, on
                // both the direct and the order path.
                val bookId = fragment.getBookId().toString()
                val fbLogger = SensorsAnalytics.mFbLogger
                fbLogger.logEvent("fb_mobile_add_to_cart", bundleOf(Pair("fb_content_type", "product"), Pair("fb_content_id", bookId), Pair("fb_currency", "USD")))
                
                // The SKU is stored under its product id on both paths, before any order is
                // requested.
                fragment.pendingPurchases.put(productId, sw.sku)
                if (creatFlag) {
                    // Without a payment channel, empty strings are sent as payCode and payExtra.
                    fragment.getPaymentDialogViewModel().createOrder(payType, productId, platform, res?.payCode ?: "", res?.payExtra ?: "")
                }
            }
            
            // This runs even when the order block stopped early, so every SkuWrapper click is
            // tracked.
            fragment.selectedPurchaseProduct = product
            val isSub = product.productType == LibPurchaseProduct.ProductType.SUBSCRIPTION
            // The discount is divided by 100, for example 80 becomes 0.8f.
            val discount = product.discount / 100.0f
            
            if (isSub) {
                // The string form of firstMonthPrice is compared with 12; any other text gives 7.
                val month = if (product.firstMonthPrice.toString() == "12") 365 else 7
                SensorsAnalytics.trackSubscribeClick(
                    fragment.sourcePage,
                    fragment.getBookId().toString(),
                    discount,
                    0.0f,
                    discount,
                    product.firstMonthPrice,
                    product.productId,
                    month
                )
            } else {
                // A coin or premium count that is not numeric is reported as 0.
                val coinNum = product.coinNum.toIntOrNull() ?: 0
                val premiumNum = product.premiumNum.toIntOrNull() ?: 0
                SensorsAnalytics.trackRechargeClick(
                    coinNum,
                    discount,
                    premiumNum,
                    product.productId,
                    "1",
                    fragment.sourcePage,
                    fragment.platform,
                    null,
                    null,
                    fragment.getBookId().toString()
                )
            }
        }
    }
}
