/*
 * Reacts to an emitted, possibly null list of Int ids, collecting shielded ones into a local list.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda

internal class BookReaderViewModel2ObserveShieldList(viewModel: ReaderBaseViewModel) :
    Lambda<Unit>(1), (List<Int>?) -> Unit {
    override fun invoke(it: List<Int>?) {
        // A null list is ignored entirely.
        if (it != null) {
            val shielded = ArrayList<Int>()
            if (it.isNotEmpty()) {
                throw NullPointerException()
            }
            // The follow-up runs only when at least one id was collected.
            if (shielded.isNotEmpty()) {
                throw NullPointerException()
            }
        }
    }
}
