package recharge

/** One home: vippage.VipProductItem. */
typealias VipProductItem = vippage.VipProductItem
