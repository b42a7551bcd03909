package model

/** The reply to a gift sent from a pack: the data layer's rewardGiftByPack maps it to a Message2 (RewardGiftByPack1). */
typealias RewardPackResult = app.model.Message2
