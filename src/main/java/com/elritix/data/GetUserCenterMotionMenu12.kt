package com.elritix.data

import com.elritix.data.network.model.MotionMenuModel
import io.reactivex.Emitter

/**
 * The captured motionMenus and refresh alone decide the outcome; the error type plays no part.
 */
internal class GetUserCenterMotionMenu12(
    private val motionMenus: List<MotionMenuModel>?,
    private val refresh: Boolean,
    private val emitter: Emitter<List<MotionMenuModel>>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {

        // The error only reaches the subscriber when nothing was cached and a refresh was requested.
        if (motionMenus.isNullOrEmpty() && refresh) {
            emitter.onError(error)
        } else {
            // An empty list and completion leave the stream ending normally; null and empty lists
            // count alike.
            emitter.onNext(emptyList<MotionMenuModel>())
            emitter.onComplete()
        }
    }
}
