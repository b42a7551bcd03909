/*
 * Error callback for the new-genre fetch: fails the Flowable only when no model was given at
 * construction; with a model present it drops the error and completes.
 */
package com.elritix.data

import com.elritix.data.network.model.NewGenreListModel
import io.reactivex.FlowableEmitter
internal class RecommendDataRepositoryGetNewGenre12(
    private val genre: NewGenreListModel?,
    private val emitter: FlowableEmitter<NewGenreListModel>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (genre == null) {
            emitter.onError(it)
        } else {
            emitter.onComplete()
        }
    }

}
