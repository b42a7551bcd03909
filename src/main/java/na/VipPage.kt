package na

/** One home: vippage.VipPage. */
typealias VipPage = vippage.VipPage

/** One home: vippage.VipProductItem. */
typealias VipProductItem = vippage.VipProductItem
