/*
 * On a failed personalized-book fetch, this errors when the given model's list is empty; otherwise
 * it emits that model and completes.
 */
package com.elritix.data

import com.elritix.data.network.model.PersonalizedBookModel
import io.reactivex.Emitter

class PersonalizedBookErrorCallback(
    private val model: PersonalizedBookModel,
    private val emitter: Emitter<PersonalizedBookModel>
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        if (model.list.isEmpty()) {
            emitter.onError(t)
        } else {
            emitter.onNext(model)
            emitter.onComplete()
        }
    }
}
