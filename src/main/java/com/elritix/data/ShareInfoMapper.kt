/*
 * Copies a ShareInfoModel's content, img, link and title unchanged, in that positional order, into
 * a new ShareInfo.
 */
package com.elritix.data

import app.model.ShareInfo
import com.elritix.data.network.model.ShareInfoModel

object ShareInfoMapper : (ShareInfoModel) -> ShareInfo {
    override fun invoke(model: ShareInfoModel): ShareInfo {
        return ShareInfo(
            model.content,
            model.img,
            model.link,
            model.title
        )
    }
}
