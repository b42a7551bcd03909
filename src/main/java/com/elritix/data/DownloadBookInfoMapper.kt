/*
 * Returns the download entity unchanged, since it is already usable as the app Download type.
 */
package com.elritix.data

import app.model.Download
import entity.Download as DownloadEntity

object DownloadBookInfoMapper : (DownloadEntity) -> Download {
    override fun invoke(it: DownloadEntity): Download {
        return it
    }
}
