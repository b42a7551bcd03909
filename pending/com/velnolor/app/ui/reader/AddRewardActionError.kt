package com.velnolor.app.ui.reader

internal class AddRewardActionError(private val viewModel: RewardsViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        val subject = viewModel.addRewardActionSubject
        // The failure is handed on with addRewardActionSubject and is not rethrown.
        android.support.v4.media.session.a.B(it, android.support.v4.media.session.a.f(it, it), subject)
    }
}
