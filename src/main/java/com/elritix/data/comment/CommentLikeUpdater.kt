/*
 * Writes one comment's like state, keyed by comment id, to the local Room database; it accepts a
 * Disposable only to fit its function type and never reads it.
 */
package com.elritix.data.comment

import com.elritix.data.comment.database.AppDatabase
import entity.CommentLikeEntity
import io.reactivex.disposables.Disposable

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
        (dao.database as androidx.room.RoomDatabase).assertNotSuspendingTransaction()
        (dao.database as androidx.room.RoomDatabase).beginTransaction()
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back, so nothing is stored.
            dao.likeAdapter.insert(entity)
            (dao.database as androidx.room.RoomDatabase).setTransactionSuccessful()
        } finally {
            (dao.database as androidx.room.RoomDatabase).endTransaction()
        }
    }
}
