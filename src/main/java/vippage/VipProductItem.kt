package vippage

import app.model.UserVipRecharge
import payment.SkuItem

/** A VIP plan offered on the VIP page, with the store's details once the store has answered. */
data class VipProductItem(
    @JvmField val recharge: UserVipRecharge,
    @JvmField val sku: SkuItem?
) {
    /** The plan (the VIP page's name for recharge). */
    val product: UserVipRecharge
        get() = recharge

    val skuItem: SkuItem?
        get() = sku
}

/** The VIP page's name for an offered plan. */
typealias VipOfferPack = VipProductItem
