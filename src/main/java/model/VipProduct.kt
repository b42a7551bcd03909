package model

/** A VIP plan (one home: app.model.UserVipRecharge). */
typealias VipProduct = app.model.UserVipRecharge
