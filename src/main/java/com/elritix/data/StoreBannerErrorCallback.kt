package com.elritix.data

import com.elritix.data.network.model.BannerModel
import io.reactivex.Emitter

class StoreBannerErrorCallback(
    private val banner: List<BannerModel>?,
    private val refresh: Boolean,
    private val emitter: Emitter<List<BannerModel>>
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // Errors only on a refresh with no cached banners. Otherwise an empty list is emitted when
        // nothing is cached, and the stream ends.
        if (banner.isNullOrEmpty() && refresh) {
            emitter.onError(t)
        } else {
            if (banner.isNullOrEmpty()) emitter.onNext(emptyList())
            emitter.onComplete()
        }
    }
}
