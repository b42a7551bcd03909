/*
 * Gives the framework's chapter-end gift-and-comment and comment-list drawable classes names in
 * this package.
 */
package com.welvano.app.drawable

typealias ChapterEndGiftAndCommentBaseDrawable = app.framework.common.ui.reader_group.drawable.ChapterEndGiftAndCommentDrawable

typealias ChapterEndCommentListBaseDrawable = app.framework.common.ui.reader_group.drawable.ChapterEndCommentListDrawable
