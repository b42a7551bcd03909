package com.elritix.data.network.model

/**
 * A book's VIP early-access info as VipPreemptInfoModelJsonAdapter reads and writes it: the
 * server's time, the user's registration time and the chapter ratio where early access starts.
 */
data class VipPreemptInfoModel(
    @JvmField val currentTime: Long = 0L,
    @JvmField val userRegTime: Long = 0L,
    @JvmField val startChapterRatio: Int = 0
)
