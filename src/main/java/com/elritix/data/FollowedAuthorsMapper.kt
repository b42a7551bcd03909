/*
 * Builds FollowedAuthors from a FollowedAuthorsModel by mapping each entry of its list with
 * ModelMappersKt.mapAuthor, keeping order, so empty input gives an empty list.
 */
package com.elritix.data

import app.util.ModelMappersKt
import model.FollowedAuthors
import com.elritix.data.network.model.FollowedAuthorsModel

object FollowedAuthorsMapper : (FollowedAuthorsModel) -> FollowedAuthors {
    override fun invoke(model: FollowedAuthorsModel): FollowedAuthors {
        val list = model.list.map { ModelMappersKt.mapAuthor(it) }
        return FollowedAuthors(list)
    }
}
