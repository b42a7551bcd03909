package com.elritix.domain.model

import app.model.DialogBanner
import app.model.DialogEventList
import app.model.PaymentMessage
import app.model.PrizeItem
import app.model.StoreRecommend

import java.io.Serializable

/** 弹框推荐 */
data class DialogRecommend(
    val result: PaymentMessage?,
    val banner: DialogBanner?,
    val recommends: StoreRecommend?,
    val event: DialogEventList?,
    val firstOpenTips: String = "",
    val openTips: String = "",
    val upgradeSuccessTips: String = "",
    val isFirstOpen: Boolean = false,
    val signTips: String = "",
    val prizeList: List<PrizeItem>,
    val rewardNum: Int = 0,
    val consecutiveDays: Int = 0,
) : Serializable
