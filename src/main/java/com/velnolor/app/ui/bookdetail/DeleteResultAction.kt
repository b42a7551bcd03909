/*
 * Schedules a bookshelf push job, whatever the boolean result is.
 */
package com.velnolor.app.ui.bookdetail

import app.work.support.WorkerUtils

object DeleteResultAction : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        WorkerUtils.enqueueBookshelfPush()
    }
}
