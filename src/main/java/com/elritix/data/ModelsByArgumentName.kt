/*
 * Lets the package's mappers call the Java models by argument name, as in
 * ChapterSubscribeInfo(chapterId = ..., ...). Each function keeps its model's name, so a call site
 * reads like the constructor. The functions hold no logic; where a model takes a list, the list is
 * first put into a new ArrayList. They are internal, so only this module sees them. Arguments
 * reach the constructors by position, so a parameter's place here has to match the Java
 * constructor's order.
 */
package com.elritix.data

// The Java models as the Kotlin mappers of this package build them, by argument name (Java
// constructors take no named arguments): each hands its values on to the constructor in order.

internal fun EmailCheck(exist: Boolean): model.EmailCheck = app.model.EmailCheck(exist)

/**
 * Twelve values passed by position. Swapping two Int parameters here, such as originalPrice and
 * ifDiscountPrice, would still compile but would put each price in the other's field.
 */
internal fun ChapterSubscribeInfo(
    chapterId: Int, chapterTitle: String, chapterPrice: Int, chapterContent: String, readTips: String,
    costType: Int, isNewBook: Boolean, originalPrice: Int, ifDiscountPrice: Int, dedicatedPremium: Int,
    discount: Float, discountRelief: String
): model.ChapterSubscribeInfo = app.model.ChapterSubscribeInfo(
    chapterId, chapterTitle, chapterPrice, chapterContent, readTips, costType, isNewBook, originalPrice,
    ifDiscountPrice, dedicatedPremium, discount, discountRelief
)

/**
 * totalPv comes as a String and sourceTotalPv as an Int; both reach the model unchanged.
 */
internal fun BookEndRelation(
    relationBookId: String, deepLink: String, bookName: String, bookStatus: Int, totalPv: String,
    sourceTotalPv: Int, title: String, copyWriting: String
): model.BookEndRelation = app.model.BookEndRelation(
    relationBookId, deepLink, bookName, bookStatus, totalPv, sourceTotalPv, title, copyWriting
)

/**
 * The list goes in as a new ArrayList with the same elements, so later changes to the caller's
 * list don't reach the model.
 */
internal fun BookDetailTodayBook(list: List<app.model.BookList>, posId: Int): app.model.BookDetailTodayBook =
    app.model.BookDetailTodayBook(ArrayList(list), posId)

internal fun BookList(cover: app.model.Cover, bookId: Int, bookName: String, sectionId: Int): app.model.BookList =
    app.model.BookList(cover, bookId, bookName, sectionId)

/**
 * isVote is an Int here, not a Boolean, and passes through as the number it is.
 */
internal fun ProofreadInfo(
    createTime: Long,
    id: Int,
    isVote: Int,
    proofreadContent: String,
    status: Int,
    userAvatar: String,
    userId: Int,
    userNick: String,
    voteNum: Int
) = app.model.ProofreadInfo(createTime, id, isVote, proofreadContent, status, userAvatar, userId, userNick, voteNum)

/**
 * Only list is put into a new ArrayList; the four titles go through as given.
 */
internal fun BookRecommend(
    list: List<app.model.BookRecommendItem>,
    dedicatedTitle: String,
    freeLimitedTitle: String,
    adsFreeLimitedTitle: String,
    ordinaryTitle: String
) = app.model.BookRecommend(ArrayList(list), dedicatedTitle, freeLimitedTitle, adsFreeLimitedTitle, ordinaryTitle)

/**
 * cover may be null and reaches the model as null. freeEndTime is the only Long among fifteen
 * values.
 */
internal fun BookRecommendItem(
    type: Int,
    bookId: Int,
    eventId: Int,
    prizeId: Int,
    prizeValue: Int,
    freeEndTime: Long,
    freeTimeLimit: Int,
    name: String,
    cover: app.model.BookCover2?,
    score: Float,
    status: Int,
    bookStatusName: String,
    className: String,
    receiveMethod: Int,
    receiveStatus: Int
) = app.model.BookRecommendItem(
    type, bookId, eventId, prizeId, prizeValue, freeEndTime, freeTimeLimit, name, cover, score,
    status, bookStatusName, className, receiveMethod, receiveStatus
)

/**
 * list, freeList and acts each go in as a new ArrayList, while currentClass is handed on as the
 * very list the caller passed.
 */
internal fun PreferenceBookList(
    list: List<app.model.Book>,
    freeList: List<app.model.FreeBook>,
    acts: List<app.model.ActAll>,
    likeBookPage: Int,
    otherBookPage: Int,
    currentClass: List<Int>
) = app.model.PreferenceBookList(ArrayList(list), ArrayList(freeList), ArrayList(acts), likeBookPage, otherBookPage, currentClass)

/**
 * bookScore is a Double here, while the score parameters of BookRecommendItem and LimitedFreeBook
 * are Floats; no value is converted.
 */
internal fun FreeBook(
    bookCover: app.model.BookCover?,
    bookId: Int,
    bookName: String,
    bookScore: Double,
    bookUpdate: Long,
    className: String,
    limitEndTime: Long,
    sectionId: Int,
    subclassId: Int,
    updateTime: Long
) = app.model.FreeBook(bookCover, bookId, bookName, bookScore, bookUpdate, className, limitEndTime, sectionId, subclassId, updateTime)

/**
 * The cover built from its vert string alone.
 */
internal fun BookCover(vert: String) = app.model.BookCover(vert)

/**
 * limitTime and limitEndTime are both Longs and sit apart in the list, so naming them at the call
 * site keeps the two from being swapped.
 */
internal fun LimitedFreeBook(
    id: Int,
    limitTime: Long,
    name: String,
    cover: String,
    subcategory: String,
    section: Int,
    wordCount: Int,
    status: Int,
    intro: String,
    limitEndTime: Long,
    score: Float
) = app.model.LimitedFreeBook(id, limitTime, name, cover, subcategory, section, wordCount, status, intro, limitEndTime, score)

/**
 * The title comes first, then the recommendations, put into a new ArrayList.
 */
internal fun TopicRecommend(title: String, list: List<app.model.StoreRecommend>) =
    app.model.TopicRecommend(title, ArrayList(list))

internal fun AuthorFollowStatus(author: app.model.Author, followStatus: Boolean) =
    app.model.AuthorFollowStatus(author, followStatus)

/**
 * Eighteen values. topicBookId and bookId are separate Ints, and so are topicBookName and
 * bookName, so named arguments at the call site keep each pair apart.
 */
internal fun TopicBook(
    topicBookId: Int,
    topicId: Int,
    bookId: Int,
    topicBookName: String,
    classId: Int,
    intro: String,
    shortIntro: String,
    sequence: Int,
    label: String,
    bookName: String,
    className: String,
    bookSubclass: String,
    status: Int,
    wordCount: Int,
    cover: app.model.BookCover2?,
    voteNumber: Int,
    readNumber: Int,
    userNum: Int
) = app.model.TopicBook(
    topicBookId, topicId, bookId, topicBookName, classId, intro, shortIntro, sequence, label,
    bookName, className, bookSubclass, status, wordCount, cover, voteNumber, readNumber, userNum
)

/**
 * chargeInfo may be null and passes through as null.
 */
internal fun RetainPayment(chargeInfo: app.model.RetainChargeInfo?, content: String, isShow: Boolean, title: String) =
    app.model.RetainPayment(chargeInfo, content, isShow, title)
