package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.DiscountInfoModel

/** Where the next page starts (the response's "next"), under the name the page mappers read. */
val <T> PaginationModel<T>.nextOffset: Int?
    get() = next

/** is_bought as the flag the discount mappers read (1: bought). */
val DiscountInfoModel.isBought: Boolean
    get() = bought == 1

/** is_expiry as the flag the discount mappers read (1: expired). */
val DiscountInfoModel.isExpiry: Boolean
    get() = expiry == 1
