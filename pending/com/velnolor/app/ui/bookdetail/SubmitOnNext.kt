package com.velnolor.app.ui.bookdetail

import com.google.android.gms.measurement.internal.u_2
import app.model.Message2

/**
 * Message content is dropped; only the fact that the submit succeeded reaches scoreResultSubject.
 */
internal class SubmitOnNext(private val viewModel: ScoreViewModel) : (Message2) -> Unit {
    override fun invoke(message: Message2) {
        viewModel.scoreResultSubject.onNext(u_2.l(""))
    }
}
