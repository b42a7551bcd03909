/*
 * Matches downloads with state 0, marking where DownloadListReorder starts reversing.
 */
package com.velnolor.app.ui.download.manage

import app.model.Download

internal object FirstDownloadIndexPredicate : (Download) -> Boolean {
    override fun invoke(download: Download): Boolean {
        return download.downloadState == 0
    }
}
