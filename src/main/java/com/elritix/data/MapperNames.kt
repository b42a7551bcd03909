package com.elritix.data

import app.holder.TypedHolder
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.DiscountInfoModel

/** Where the next page starts (the response's "next"), under the name the page mappers read. */
val <T> PaginationModel<T>.nextOffset: Int?
    get() = next

/** is_bought as the flag the discount mappers read (1: bought). */
val DiscountInfoModel.isBought: Boolean
    get() = bought == 1

/** is_expiry as the flag the discount mappers read (1: expired). */
val DiscountInfoModel.isExpiry: Boolean
    get() = expiry == 1

/**
 * Saves a chapter's paragraph comment counts for the user idClient, stamped with time (the same
 * store saveParagraphComments writes), under the name and argument names the paragraph saver uses.
 */
fun TypedHolder.saveChapterParagraphs(
    bookId: Int,
    chapterId: Int,
    chapterParagraph: Map<String, Int>,
    time: Long,
    idClient: Int
) = saveParagraphComments(bookId, chapterId, chapterParagraph, time, idClient)

/** The message's id, under the name the message list mapper reads it by. */
val com.elritix.data.network.model.NewMessageModel.messageId: Int
    get() = id

/** The book's id (book_id), under the name the preference recommend mapper reads it by. */
val com.elritix.data.network.model.BookRecommendItemModel.bookId: Int
    get() = id

/** The topic (topic_info), under the name the topic list mapper reads it by. */
val com.elritix.data.network.model.BookTopicListModel.topicInfo: com.elritix.data.network.model.BookTopicModel?
    get() = bookSelection

/** The topic book's own id, under the name the topic list mapper reads it by. */
val com.elritix.data.network.model.TopicBookModel.topicBookId: Int
    get() = id

/** The book's name (book_name), under the name the topic list mapper reads it by. */
val com.elritix.data.network.model.TopicBookModel.bookName: String
    get() = name

/** The offered recharge (charge_info), under the name the payment retain mapper reads it by. */
val com.elritix.data.network.model.RetainPaymentModel.chargeInfo: com.elritix.data.network.model.RetainChargeInfoModel?
    get() = retainChargeInfoModel
