/*
 * When invoked, deletes the given book ids from the current user's cached reminder list and
 * ignores the message's contents. The stored JSON is parsed with the cache's serializer, filtered,
 * and saved back.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ReminderBookListModel
import com.elritix.data.network.model.ReminderBookListModelJsonAdapter

class RemoveReminderBookAction(
    private val provider: AccountDataRepository,
    private val bookIds: IntArray
) : (MessageModel) -> Unit {
    override fun invoke(model: MessageModel) {
        // Drops the removed books from the cached reminder list.
        val accountRepository = provider.accountRepository
        val cache = accountRepository.cache
        val userId = accountRepository.getUserId()
        // This is the key of the stored list, so for user id 42 it is reminder_book_list_42.
        val key = "reminder_book_list_$userId"
        val string = cache.getString(key, "")
        val adapter = ReminderBookListModelJsonAdapter((cache.primary as CacheClient).getSerializer())
        // A missing entry and a null parse both yield an empty list.
        val bookList = if (string.isNotEmpty()) (adapter.fromJson(string) ?: ReminderBookListModel(emptyList())) else ReminderBookListModel(emptyList())
        val updatedList = bookList.list.toMutableList()
        // Each id removes every matching entry, and ids that are absent change nothing.
        bookIds.forEach { target ->
            updatedList.removeAll { it.bookId == target }
        }
        provider.accountRepository.cache.saveReminderBookList(bookList.copy(list = updatedList), provider.accountRepository.getUserId())
    }
}
