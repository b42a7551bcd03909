package com.elritix.data.database

import entity.BookShelfItem
import kotlin.jvm.internal.Ref

/**
 * The shelf reconciliation queued inside the database transaction: runs
 * UpdateBookShelfInfoLambda.runUpdateBookShelfInfo with the values read before queuing.
 */
class UpdateBookShelfTask(
    private val shelfCount: Int,
    private val outer: LocalProvider,
    private val userId: Int,
    private val needMigrateBook: List<BookShelfItem>,
    private val couldShelf: List<BookShelfItem>,
    private val maxOrder: Ref.FloatRef,
    private val maxOrderFile: Ref.FloatRef
) : Runnable {
    override fun run() {
        UpdateBookShelfInfoLambda.runUpdateBookShelfInfo(
            shelfCount, outer, userId, needMigrateBook, couldShelf, maxOrder, maxOrderFile
        )
    }
}
