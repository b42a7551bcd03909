/*
 * Maps a network EmailCheckModel to an EmailCheck by copying its exists flag into exist, one field
 * only.
 */
package com.elritix.data

import model.EmailCheck
import com.elritix.data.network.model.EmailCheckModel

internal object AuthDataRepositoryCheckEmail1 : (EmailCheckModel) -> EmailCheck {
    override fun invoke(it: EmailCheckModel): EmailCheck {
        return EmailCheck(
            exist = it.exists
        )
    }
}
