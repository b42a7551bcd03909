/*
 * Discards the incoming Message2 and returns the repository's fetchUserInfo Single; the cast
 * throws ClassCastException if repository is not a UserDataRepository.
 */
package com.velnolor.app.ui.settings.email.bindemail

import app.model.Message2
import io.reactivex.Single
import com.elritix.data.UserDataRepository

internal class VerifyEmailCodeMapper(private val viewModel: BindEmailViewModel) : (Message2) -> Single<*> {
    override fun invoke(it: Message2): Single<*> {
        return (viewModel.repository as UserDataRepository).fetchUserInfo()
    }
}
