/*
 * Stores a newly loaded VIP owner and its account id on the reader fragment, then acts only when
 * the view model's VIP flag changes. On becoming VIP it clears lastSearchText and removes
 * subscription SKUs from the fragment's sku group, refreshing unlock and payment items. On losing
 * VIP it sets lastSearchText back to vipPrivilegeText.
 */
package app.framework.common.ui.reader_group

import app.model.UserVipOwner

/*
 * Callback for the VIP info loaded in ensureSubscribe
 * Implements Function1<UserVipOwner, Unit>
 */
class EnsureSubscribeVipInfoCallback(
    private val fragment: WelvaNoFragment
) : Function1<UserVipOwner, Unit> {
    override fun invoke(p1: UserVipOwner) {
        val fr = fragment
        val owner = p1
        fr.vipOwner = owner
        fr.vipAccountId = owner.accountId
        val vm = fr.getReaderViewModel()
        // The flag is compared before it is set, so repeated callbacks with the same VIP state
        // leave the UI untouched.
        if (vm.isVip != owner.isVip) {
            vm.isVip = owner.isVip
            if (vm.isVip) {
                if (fr.getReaderViewModel().lastSearchText != "") {
                    fr.getReaderViewModel().lastSearchText = ""
                    fr.updateUnlockItems()
                }
                // remove subs from skus
                val skus = fr.skuGroup.skus
                val skusSub = skus.filter { it.product.productType == com.elritix.domain.model.PurchaseProduct.ProductType.SUBSCRIPTION }
                // The payment items are rebuilt only when at least one subscription SKU was
                // actually removed.
                if (skusSub.isNotEmpty()) {
                    fr.skuGroup.skus = skus.filter { it.product.productType != com.elritix.domain.model.PurchaseProduct.ProductType.SUBSCRIPTION }
                    fr.updatePaymentItems()
                }
            } else {
                if (fr.getReaderViewModel().lastSearchText != fr.vipPrivilegeText) {
                    fr.getReaderViewModel().lastSearchText = fr.vipPrivilegeText
                    fr.updateUnlockItems()
                }
            }
        }
    }
}
