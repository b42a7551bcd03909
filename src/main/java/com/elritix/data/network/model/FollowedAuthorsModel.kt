package com.elritix.data.network.model

import com.elritix.data.useraction.network.model.AuthorModel

/**
 * The authors the user follows, as the followed-authors mapper reads them.
 */
data class FollowedAuthorsModel(
    val list: List<AuthorModel> = emptyList()
)
