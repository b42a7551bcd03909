package entity

/** The user's VIP ownership. */
typealias VipInfo = app.model.UserVipOwner
