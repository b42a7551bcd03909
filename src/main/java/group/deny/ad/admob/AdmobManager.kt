package group.deny.ad.admob

/** The AdMob ad cache under the name the ad screens use (one home: AdManager of this package). */
typealias AdmobManager = AdManager
