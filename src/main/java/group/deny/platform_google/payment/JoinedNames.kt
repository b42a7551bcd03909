package group.deny.platform_google.payment

// Classes that the first commit names in this package and that live under another name.
typealias SkuType = group.deny.platform_api.payment.SkuType
