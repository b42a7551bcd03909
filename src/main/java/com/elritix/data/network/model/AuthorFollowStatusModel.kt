package com.elritix.data.network.model

import com.elritix.data.useraction.network.model.AuthorModel

/**
 * An author and whether the user follows them, as its mapper reads them.
 */
data class AuthorFollowStatusModel(
    val author: AuthorModel = AuthorModel(),
    val followStatus: Boolean = false
)
