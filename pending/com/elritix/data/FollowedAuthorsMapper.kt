package com.elritix.data

import mapper.mapAuthor
import model.FollowedAuthors
import com.elritix.data.network.model.FollowedAuthorsModel

/**
 * Converts each listed author in order. An empty list yields an empty FollowedAuthors.
 */
object FollowedAuthorsMapper : (FollowedAuthorsModel) -> FollowedAuthors {
    override fun invoke(model: FollowedAuthorsModel): FollowedAuthors {
        val list = model.list.map { it.mapAuthor() }
        return FollowedAuthors(list)
    }
}
