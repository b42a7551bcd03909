package com.elritix.data

import app.util.ImageMapper
import app.util.ModelMappersKt
import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.BookFreeInfoModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookRewardModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.ChapterDownloadListModel
import com.elritix.data.network.model.CheckNewBookModel
import com.elritix.data.network.model.FanRanksListModel
import com.elritix.data.network.model.ReadLogModel
import com.elritix.data.network.model.ReadingReportModel
import com.elritix.data.network.model.RecentCollectModel
import com.elritix.data.network.model.ReserveChapterModel
import com.elritix.data.network.model.RewardTopThreeModel
import com.elritix.data.network.model.ScoreModel
import com.elritix.data.network.model.DedicatedDataModel
import com.elritix.data.network.model.LastPageBookInfoModel
import com.elritix.data.network.model.TortBookInfoModel

// The book repository's network models to the screens' types, through their mappers.

fun ChapterDownloadListModel.toDomain() = ChapterDownloadListMapper(this)

fun ReadLogModel.toDomain() = ReadLogMapper(this)

fun ReadingReportModel.toDomain() = ReadingReportMapper(this)

fun ScoreModel.toDomain() = ScoreMapper(this)

fun MessageModel.toDomain() = ImageMapper.mapMessage(this)

fun RecentCollectModel.toDomain() = SimilarHotUnreadBookMapper(this)

fun CheckNewBookModel.toDomain() = NewBookInfoMapper(this)

fun TortBookInfoModel.toDomain() = ReportInfoMapper(listOf(this)).single()

@JvmName("reserveChaptersToDomain")
fun PaginationModel<ReserveChapterModel>.toDomain() = ReserveChapterMapper(this)

fun BookFreeInfoModel.toDomain() = BookFreeInfoMapper(this)

fun FanRanksListModel.toDomain() = BookRewardRankingMapper(this)

fun BookRewardModel.toDomain() = ModelMappersKt.mapBookReward(this)

fun RewardTopThreeModel.toDomain(bookId: Int) = RewardTopThreeMapper(bookId)(this)

fun BookSubscriptionModel.toDomain() = BookSubscriptionMapper(this)

fun BookModel.toDomain() = ModelMappersKt.mapBook(this)

// The end page's author block: the book id, the reader, the follow state, and whether the author
// can be followed (original books).
fun LastPageBookInfoModel.toDomain() = app.model.LastPageBookInfo(bookId, userId, followStatus, isOriginalBook)

// The end page's dedicated coupon: the book's cover and name make the banner, a zero price marks a
// free book, and the event and prize ids are what the claim request sends. The response says
// nothing of a past claim, so the coupon starts unclaimed.
fun DedicatedDataModel.toDomain(): app.model.CouponData {
    val name = book?.name ?: ""
    return app.model.CouponData(
        app.model.CouponData.Cover(book?.cover ?: "", name),
        app.model.CouponData.CouponBook(book?.id?.toIntOrNull() ?: 0, name),
        (book?.price ?: 0f) == 0f,
        false,
        app.model.CouponData.Coupon(""),
        app.model.CouponPrize(event?.eventId ?: 0, event?.prizeId ?: 0)
    )
}

// The fetched book as the book table's row: the cover becomes the
// badge, intro and short intro the captions, class and subclass the categories. The local times
// and the update flag start empty; saveBook fills them.
fun BookModel.toEntity() = entity.Book(
    id, name, chapterCount, authorName, author?.userId ?: 0, cover?.let { entity.BookBadge(it.vert, it.horz) },
    intro, shortIntro, className, subclassName, lastChapterId, lastChapterTitle, updateTime, voteNumber,
    readNumber, status, label, tags, wordCount, sectionId, wholeSubscribe, 0L, 0L, evaluation, false,
    score, bookTag, createTime, copyright, isOriginal, ageClass, author?.authorHomeLink ?: "", totalPv,
    vipBookLabel, bookVip, isVipPreempt
)

// The stored book row as the domain book: the captions are the intro
// and short intro, the categories the class and subclass; the local cache time and the update
// flag become cachedAt and outdated.
fun entity.Book.toDomain() = app.model.Book(
    bookId, sectionId, authorId, name, authorName, label, caption, shortCaption, tags, chapterUpdateTime,
    chapterCount, lastChapterId, lastChapterTitle, wordCount, status, category, subcategory,
    entireSubscribe, voteNumber, readNumber, "", evaluation,
    cover?.let { app.model.BookCover2(it.vert ?: "", it.horz ?: "") }, bookUpdateTime, bookUpdateState,
    score, bookTag, createTime, copyright, isOriginal, ageClass, authorHomeLink, totalPv, vipBookLabel,
    bookVip, isVipPreempt, null, "", "", 0
)
