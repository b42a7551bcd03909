/*
 * Builds a Single that fetches the reminder book list, saves it to the account cache under the
 * current user id, and finally emits the message it was given.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import com.elritix.common.transform.SingleResultTransformer
import io.reactivex.SingleSource

class AddReminderBookAction(private val provider: AccountDataRepository) :
    (MessageModel) -> SingleSource<MessageModel> {
    override fun invoke(model: MessageModel): SingleSource<MessageModel> {
        // Refreshes the cached reminder list, then emits the original message.
        val request = provider.accountRepository.network.api.listReminderBooks()
        // The save runs only on a successful response, and it runs before the transformer and
        // mappers see the list.
        val saved = request.doOnSuccess { bookList ->
            provider.accountRepository.cache.saveReminderBookList(
                bookList,
                provider.accountRepository.getUserId()
            )
        }
        @Suppress("UNCHECKED_CAST")
        val transformed = saved.compose(SingleResultTransformer()) as io.reactivex.Single<com.elritix.data.network.model.ReminderBookListModel>
        val mapped = transformed.map(ReminderBookListMapper)
        val result = mapped.map {
            model
        }
        return result
    }
}
