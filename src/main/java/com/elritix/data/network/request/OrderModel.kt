package com.elritix.data.network.request

/** The body of an order request: the fee and the order's type. */
data class OrderModel(
    @JvmField val fee: Int = 0,
    @JvmField val type: Int = 0
)
