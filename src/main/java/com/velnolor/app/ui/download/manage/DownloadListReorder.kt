/*
 * Reorders downloads so entries before the first state-0 download keep their order while that
 * entry and everything after it are reversed.
 */
package com.velnolor.app.ui.download.manage

import app.model.Download

internal object DownloadListReorder : (List<Download>) -> List<Download> {
    override fun invoke(list: List<Download>): List<Download> {
        var result = list
        if (result.isNotEmpty()) {
            val snapshot = result.toList()
            val firstIndex = snapshot.indexOfFirst(FirstDownloadIndexPredicate)
            // With no state-0 entry, the input list itself is returned.
            if (firstIndex >= 0) {
                // Items from the first download with state 0 onward are appended in reverse order.
                val reordered = ArrayList<Download>()
                reordered.addAll(result.subList(0, firstIndex))
                // Example: A,B,C,D with states 1,1,0,2 become A,B,D,C.
                reordered.addAll(result.subList(firstIndex, result.size).asReversed())
                result = reordered
            }
        }
        return result
    }
}
