/*
 * Error callback for the genre fetch: fails the Flowable only when the list given at construction
 * is empty; otherwise it drops the error and completes.
 */
package com.elritix.data

import com.elritix.data.network.model.GenreModel
import io.reactivex.FlowableEmitter
internal class RecommendDataRepositoryGetGenre12(
    private val genre: List<GenreModel>,
    private val emitter: FlowableEmitter<List<GenreModel>>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (genre.isNullOrEmpty()) {
            emitter.onError(it)
        } else {
            emitter.onComplete()
        }
    }

}
