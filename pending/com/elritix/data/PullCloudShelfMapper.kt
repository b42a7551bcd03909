/*
 * Turns cloud shelf entries from the network into CloudShelf entities and runs a CloudSyncTask
 * over them inside one database transaction, together with the current user id and a new ordered
 * set. The set is returned after the transaction, so it holds whatever book ids the task added, in
 * insertion order.
 */
package com.elritix.data

import com.elritix.data.database.CloudSyncTask
import com.elritix.data.network.model.CloudShelfModel
import entity.BookBadge
import entity.CloudShelf

class PullCloudShelfMapper(private val repository: BookDataRepository) :
    (List<CloudShelfModel>) -> Set<Int> {
    override fun invoke(list: List<CloudShelfModel>): Set<Int> {
        val bookShelf = repository.sources.localStore
        val userId = repository.sources.currentUserId()
        // LinkedHashSet keeps ids in the order they were added and drops duplicates.
        val shouldPullChapters = LinkedHashSet<Int>()
        // The last argument is 0 here and 1 in PullCloudHistoryMapper, which is the only other
        // difference between the two calls.
        bookShelf.database.db.runInTransaction(
            CloudSyncTask(
                bookShelf,
                list.map {
                    // A null cover stays null; otherwise its vert and horz become a BookBadge.
                    CloudShelf(
                        bookId = it.bookId,
                        updateTime = it.updateTime,
                        bookName = it.bookName,
                        readTime = it.readTime,
                        chapterId = it.chapterId,
                        chapterTitle = it.chapterTitle,
                        bookCover = it.bookCover?.let { b -> BookBadge(b.vert, b.horz) },
                        position = it.position,
                        className = it.className,
                        subclassName = it.subclassName,
                        bookStatus = it.bookStatus,
                        category = it.category,
                        author = it.author
                    )
                }, userId, shouldPullChapters, 0
            )
        )
        return shouldPullChapters
    }
}
