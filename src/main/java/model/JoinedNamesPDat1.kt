package model

// Classes that the first commit names in this package and that live under another name.
typealias PurchaseWithBanner = app.model.PurchaseWithBanner
