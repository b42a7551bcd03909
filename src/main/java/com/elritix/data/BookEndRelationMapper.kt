/*
 * Builds a domain BookEndRelation from its network model by copying each field under the same
 * name, with no conversion, defaulting or filtering, so every value passes through as received.
 */
package com.elritix.data

import model.BookEndRelation
import com.elritix.data.network.model.BookEndRelationModel

object BookEndRelationMapper : (BookEndRelationModel) -> BookEndRelation {
    override fun invoke(it: BookEndRelationModel) = BookEndRelation(
            relationBookId = it.relationBookId,
            deepLink = it.deepLink,
            bookName = it.bookName,
            bookStatus = it.bookStatus,
            totalPv = it.totalPv,
            sourceTotalPv = it.sourceTotalPv,
            title = it.title,
            copyWriting = it.copyWriting
    )
}
