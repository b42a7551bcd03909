package com.velnolor.app.ui.rewards.domain

/** One rewarded-ad slot of the reader, as the ads group lists it. */
typealias RewardAd = AdsItem
