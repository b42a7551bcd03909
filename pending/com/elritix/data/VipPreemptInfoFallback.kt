/*
 * Turns a failed preempt-info request into a fallback result, building a domain object from a
 * cached network model when one exists and otherwise passing the failure on.
 */
package com.elritix.data

import app.model.VipPreemptInfo
import com.elritix.data.network.model.VipPreemptInfoModel
import io.reactivex.Single as FeedListSingle
import io.reactivex.Single as PrizeResult

import io.reactivex.Single
import io.reactivex.SingleSource
/**
 * Error handler: emits the cached preempt info when present, otherwise re-emits the original
 * error.
 */
internal class VipPreemptInfoFallback(
    private val cache: VipPreemptInfoModel?
) : (Throwable) -> SingleSource<VipPreemptInfo> {
    /**
     * The outcome depends only on whether the cache is non-null; the kind of throwable is never
     * checked.
     */
    override fun invoke(throwable: Throwable): SingleSource<VipPreemptInfo> {
        // When the cache is null, the elvis branch re-raises the same throwable instance.
        return cache?.let {
            // Copies the three cached fields one to one, with expiryTime becoming expireTime.
            Single.just(
                VipPreemptInfo(
                    status = it.status,
                    expireTime = it.expiryTime,
                    remainingTime = it.remainingTime
                )
            )
        } ?: Single.error(throwable)
    }

}
