/*
 * Reports a failed preference fetch by pushing an error Resource onto the view model's subject,
 * using the code and description of the resolved throwable.
 */
package com.velnolor.app.ui.reading_preference

import resource.Resource
import app.util.ModelMappersKt

class UserReadingPreferencesErrorConsumer(private val viewModel: ReadingPreferenceViewModel) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        val subject = viewModel.readingPreferencesSubject
        subject.onNext(Resource.error(ModelMappersKt.toResolvedError(throwable).code, ModelMappersKt.toResolvedError(throwable).desc))
    }

}
