package com.welvano.app.view

import app.framework.common.ui.reader_group.BookReaderViewModel
import app.framework.common.ui.reader_group.WelvaNoFragment
import io.reactivex.Single

/*
 * The calls the reader view makes on the reader fragment and its view model, under the names the
 * view uses.
 */

/**
 * The shown chapter went on without a chapter change being reported: the catalog marks it as the
 * current one.
 */
fun WelvaNoFragment.Companion.updateChapterId(fragment: WelvaNoFragment, chapterId: Int) {
    fragment.mAdapter.currentChapterId = chapterId
    fragment.mAdapter.notifyDataSetChanged()
}

/**
 * Loads the chapter the reader turns to when the adjacent one is not laid out yet. A turn back
 * (direction -1) is passed on as a back move, so the chapter opens at its end. preload, source and
 * mask are the view's fixed values and change nothing here.
 */
@Suppress("UNUSED_PARAMETER")
fun BookReaderViewModel.handleJumpIntentCR(
    chapterId: Int,
    force: Boolean,
    offset: Int,
    direction: Int,
    preload: Boolean,
    source: Int,
    mask: Int
): Single<*> = getChapterAndBatchSub(chapterId, offset, force, direction < 0)
