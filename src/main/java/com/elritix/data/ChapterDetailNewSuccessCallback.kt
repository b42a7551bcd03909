/*
 * Wraps a response handler as a Unit-returning callback that calls it once and discards its
 * result, while any exception still propagates.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailNewModel

class ChapterDetailNewSuccessCallback(
    private val handleSuccess: (ChapterDetailNewModel) -> Any
) : (ChapterDetailNewModel) -> Unit {

    override fun invoke(model: ChapterDetailNewModel) {
        handleSuccess.invoke(model)
    }
}
