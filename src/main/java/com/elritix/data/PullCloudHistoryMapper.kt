/*
 * Converts one page of cloud read-log items into CloudReadLog entities and runs a CloudSyncTask
 * over them inside a single database transaction, together with the current user id and a new
 * ordered set. Only the page's data list is used here. After the transaction the set is returned
 * holding whatever book ids the task added, in insertion order.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.database.CloudSyncTask
import com.elritix.data.network.model.ReadLogItemModel
import entity.BookBadge
import entity.CloudReadLog

class PullCloudHistoryMapper(private val repository: BookDataRepository) :
    (PaginationModel<ReadLogItemModel>) -> Set<Int> {

    override fun invoke(readLogs: PaginationModel<ReadLogItemModel>): Set<Int> {
        val bookShelf = repository.sources.localStore
        val userId = repository.sources.currentUserId()
        val shouldPullCloudHistory = LinkedHashSet<Int>()

        // runInTransaction makes all the task's writes commit or roll back together; the trailing
        // 1 differs from the 0 that PullCloudShelfMapper passes.
        bookShelf.database.db.runInTransaction(
            CloudSyncTask(
                bookShelf,
                readLogs.data.map {
                    CloudReadLog(
                        bookId = it.bookId,
                        bookName = it.bookName,
                        chapterId = it.chapterId,
                        chapterTitle = it.chapterTitle,
                        chapterCode = it.chapterCode,
                        position = it.position,
                        readTime = it.readTime,
                        bookCover = it.bookCover?.let { b -> BookBadge(b.vert, b.horz) },
                        bookUpdate = it.bookUpdate
                    )
                }, userId, shouldPullCloudHistory, 1
            )
        )

        return shouldPullCloudHistory
    }
}
