/*
 * Maps catalog chapters to their ids in order; empty lists stay empty.
 */
package com.velnolor.app.ui.download

import app.model.CatalogChapter

internal object ChapterIdExtractor : (List<CatalogChapter>) -> List<Int> {
    override fun invoke(it: List<CatalogChapter>): List<Int> {
        return it.map { ch -> ch.id }
    }
}
