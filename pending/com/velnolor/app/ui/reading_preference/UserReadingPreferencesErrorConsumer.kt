package com.velnolor.app.ui.reading_preference

import android.support.v4.media.session.a
import app.util.ModelMappersKt

class UserReadingPreferencesErrorConsumer(private val viewModel: ReadingPreferenceViewModel) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        val subject = viewModel.readingPreferencesSubject
        // The failure is handed on with the subject, so it reaches the stream the fragment
        // observes.
        a.B(throwable, ModelMappersKt.toResolvedError(throwable).code, subject)
    }

}
