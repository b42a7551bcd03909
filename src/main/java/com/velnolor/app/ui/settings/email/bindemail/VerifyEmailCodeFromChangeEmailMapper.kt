package com.velnolor.app.ui.settings.email.bindemail

import app.model.Message2
import io.reactivex.Single as PrizeResult
import com.elritix.data.UserDataRepository

internal class VerifyEmailCodeFromChangeEmailMapper(private val viewModel: BindEmailViewModel) : (Message2) -> PrizeResult<*> {
    override fun invoke(it: Message2): PrizeResult<*> {
        // Ignores the Message2, and throws if repository is not a UserDataRepository.
        return (viewModel.repository as UserDataRepository).fetchUserInfo()
    }
}
