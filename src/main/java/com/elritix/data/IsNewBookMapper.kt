/*
 * A book counts as new only if it is flagged and the current Unix time in seconds is still below
 * newBookLimitTime. For example, a limit of 1000 at second 999 gives true, and at second 1000
 * gives false.
 */
package com.elritix.data

import com.elritix.data.network.model.CheckNewBookModel

object IsNewBookMapper : (CheckNewBookModel) -> Boolean {
    override fun invoke(it: CheckNewBookModel): Boolean {
        return it.isNewBook && (System.currentTimeMillis() / 1000) < it.newBookLimitTime
    }
}
