/*
 * Converts a network AuthorFollowStatusModel into the AuthorFollowStatus type, mapping its author
 * through ModelMappersKt.mapAuthor and copying followStatus unchanged.
 */
package com.elritix.data

import app.util.ModelMappersKt
import model.AuthorFollowStatus
import com.elritix.data.network.model.AuthorFollowStatusModel

object AuthorFollowStatusMapper : (AuthorFollowStatusModel) -> AuthorFollowStatus {
    override fun invoke(model: AuthorFollowStatusModel): AuthorFollowStatus {
        return AuthorFollowStatus(
            author = ModelMappersKt.mapAuthor(model.author),
            followStatus = model.followStatus
        )
    }
}
