/*
 * Ignores the report content and, for the fixed date, calls updateReadingStatistics twice on the
 * reading statistics DAO: first with user id 0, then with the user id given at construction.
 */
package com.elritix.data

import com.elritix.data.network.model.ReadingReportModel

class ReadingReportCounter(
    private val repository: BookDataRepository,
    private val userId: Int,
    private val date: Int
) : (ReadingReportModel) -> Unit {

    override fun invoke(it: ReadingReportModel) {
        val bookShelf = repository.sources.localStore
        val userId = userId
        val date = date
        val dao = bookShelf.database.db.readingStatisticsDao()
        dao.updateReadingStatistics(0, date)
        dao.updateReadingStatistics(userId, date)
    }
}
