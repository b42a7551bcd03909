package com.velnolor.app.ui.reading_preference

import com.google.android.gms.measurement.internal.u_2
import preference.ReadingPrefers

class UserReadingPreferencesConsumer(private val viewModel: ReadingPreferenceViewModel) :
    (ReadingPrefers) -> Unit {

    override fun invoke(response: ReadingPrefers) {
        // An empty list goes through a different factory than a non-empty one, keeping the two
        // cases distinct downstream.
        if (response.list.isEmpty()) {
            viewModel.readingPreferencesSubject.onNext(u_2.g())
        } else {
            viewModel.readingPreferencesSubject.onNext(u_2.l(response.list))
        }
    }

}
