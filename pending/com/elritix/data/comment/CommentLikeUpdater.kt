package com.elritix.data.comment

import com.elritix.data.comment.database.AppDatabase
import entity.CommentLikeEntity
import io.reactivex.disposables.Disposable

/**
 * Writes the like state for one comment ID to the local database.
 */
internal class CommentLikeUpdater(
    private val repository: CommentDataRepository,
    private val id: Int,
    private val like: Boolean
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        val dao = (repository.databaseHolder.itemDao.holder.value as AppDatabase).commentLikeDao()
        val entity = CommentLikeEntity(
            id, like
        )
        // Saves the like state inside a transaction.
        dao.database.b()
        dao.database.c()
        try {
            dao.likeAdapter.f(entity)
            dao.database.q()
        } finally {
            // Sits in finally, so it runs whether or not the adapter write throws.
            dao.database.f()
        }
    }
}
