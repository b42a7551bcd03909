/*
 * Copies a list of download entities into a new list typed as app Download, with each element
 * unchanged.
 */
package com.elritix.data

import app.model.Download
import entity.Download as DownloadEntity

object DownloadListMapper : (List<DownloadEntity>) -> List<Download> {
    override fun invoke(list: List<DownloadEntity>): List<Download> {
        return list.map { it }
    }
}
