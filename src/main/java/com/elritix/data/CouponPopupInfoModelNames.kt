package com.elritix.data

import com.elritix.data.network.model.CouponPopupInfoModel

/** The coupon's text (prize_desc), under the name UseCouponMapper reads it by. */
val CouponPopupInfoModel.description: String
    get() = desc
