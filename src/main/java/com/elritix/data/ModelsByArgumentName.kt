package com.elritix.data

// The Java models as the Kotlin mappers of this package build them, by argument name (Java
// constructors take no named arguments): each hands its values on to the constructor in order.

internal fun EmailCheck(exist: Boolean): model.EmailCheck = app.model.EmailCheck(exist)

internal fun ChapterSubscribeInfo(
    chapterId: Int, chapterTitle: String, chapterPrice: Int, chapterContent: String, readTips: String,
    costType: Int, isNewBook: Boolean, originalPrice: Int, ifDiscountPrice: Int, dedicatedPremium: Int,
    discount: Float, discountRelief: String
): model.ChapterSubscribeInfo = app.model.ChapterSubscribeInfo(
    chapterId, chapterTitle, chapterPrice, chapterContent, readTips, costType, isNewBook, originalPrice,
    ifDiscountPrice, dedicatedPremium, discount, discountRelief
)

internal fun BookEndRelation(
    relationBookId: String, deepLink: String, bookName: String, bookStatus: Int, totalPv: String,
    sourceTotalPv: Int, title: String, copyWriting: String
): model.BookEndRelation = app.model.BookEndRelation(
    relationBookId, deepLink, bookName, bookStatus, totalPv, sourceTotalPv, title, copyWriting
)

internal fun BookDetailTodayBook(list: List<app.model.BookList>, posId: Int): app.model.BookDetailTodayBook =
    app.model.BookDetailTodayBook(ArrayList(list), posId)

internal fun BookList(cover: app.model.Cover, bookId: Int, bookName: String, sectionId: Int): app.model.BookList =
    app.model.BookList(cover, bookId, bookName, sectionId)
