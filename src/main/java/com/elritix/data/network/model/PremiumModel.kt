package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 霸王票
 *
 * @property premiumCoin 霸王票数
 * @property premiumRemain 本日剩余可用的霸王票数
 * @property premiumCreate 创建时间
 * @property premiumEnd 到期时间
 * @property type 活动类型
 * @property status 兑换状态
 * @property desc 描述
 * @property buttonText 兑换按钮文字
 * @property action 按钮跳转链接
 * @property bookName 霸王票投选的书籍名称
 *
 */
@JsonClass(generateAdapter = true)
class PremiumModel(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "premium_coin")
    val premiumCoin: Int = 0,
    @Json(name = "premium_remain")
    val premiumRemain: Int = 0,
    @Json(name = "premium_create")
    val premiumCreate: Long = 0,
    @Json(name = "premium_end")
    val premiumEnd: Long = 0,
    @Json(name = "type")
    val type: String = "",
    @Json(name = "status")
    val status: Int = 0,
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "action_name")
    val buttonText: String = "",
    @Json(name = "action")
    val action: String = "",
    @Json(name = "book_name")
    val bookName: String = ""
)
