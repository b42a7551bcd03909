/*
 * Clears the renaming flag and queues a bookshelf push whatever the result, including null.
 */
package com.velnolor.app.ui.library

import app.work.support.WorkerUtils

class RenameResultLambda(private val fragment: LibraryFragment) : (Boolean?) -> Unit {
    override fun invoke(success: Boolean?) {
        fragment.isRenaming = false
        WorkerUtils.enqueueBookshelfPush()
    }
}
