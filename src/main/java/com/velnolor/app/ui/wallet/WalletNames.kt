package com.velnolor.app.ui.wallet

import app.model.UserInfo

/** The third balance the wallet shows: premium bound to books, which only unlocks their chapters. */
val UserInfo.unlockCount: Int
    get() = dedicatedPremium
