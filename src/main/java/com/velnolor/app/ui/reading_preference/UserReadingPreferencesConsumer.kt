/*
 * Turns a fetched ReadingPrefers response into a Resource on the view model's subject: an empty
 * list becomes end, and anything else becomes success with the list.
 */
package com.velnolor.app.ui.reading_preference

import resource.Resource
import preference.ReadingPrefers

class UserReadingPreferencesConsumer(private val viewModel: ReadingPreferenceViewModel) :
    (ReadingPrefers) -> Unit {

    override fun invoke(response: ReadingPrefers) {
        if (response.list.isEmpty()) {
            viewModel.readingPreferencesSubject.onNext(Resource.end())
        } else {
            viewModel.readingPreferencesSubject.onNext(Resource.success(response.list))
        }
    }

}
