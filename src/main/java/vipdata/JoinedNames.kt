package vipdata

/** The assembled VIP page that dialogSubject carries (GetVipPage2/GetVipPage3). */
typealias VipPageData = vippage.VipPage
