/*
 * Converts a preference book list response into PreferenceBookList. Regular books go through
 * mapBook and activities through mapActAll, while free books are built field by field. The page
 * values and the current class are copied unchanged.
 */
package com.elritix.data

import app.model.BookCover
import app.model.FreeBook
import app.model.PreferenceBookList
import app.util.ModelMappersKt

import com.elritix.data.network.model.PreferenceBookListModel

internal object RecommendDataRepositoryGetPreferenceBookList1 :
    (PreferenceBookListModel) -> PreferenceBookList {
    override fun invoke(it: PreferenceBookListModel): PreferenceBookList {
        // Each of the three lists keeps the response's order and length, and an empty list maps to
        // an empty list.
        return PreferenceBookList(
            list = it.list.map { ModelMappersKt.mapBook(it) },
            freeList = it.freeList.map { item ->
                FreeBook(
                    bookCover = item.bookCover?.run {
                        // Only vert is carried into BookCover, and a null bookCover stays null.
                        BookCover(
                            vert = vert
                        )
                    },
                    bookId = item.bookId,
                    bookName = item.bookName,
                    bookScore = item.bookScore,
                    bookUpdate = item.bookUpdate,
                    className = item.className,
                    limitEndTime = item.limitEndTime,
                    sectionId = item.sectionId,
                    subclassId = item.subclassId,
                    updateTime = item.updateTime
                )
            },
            acts = it.acts.map { ModelMappersKt.mapActAll(it) },
            likeBookPage = it.likeBookPage,
            otherBookPage = it.otherBookPage,
            currentClass = it.currentClass
        )
    }
}
