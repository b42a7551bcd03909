/*
 * Wraps the url of a ShareTokenInfoModel in a ShareTokenInfo and reads nothing else from the
 * model.
 */
package com.elritix.data

import app.model.ShareTokenInfo
import com.elritix.data.network.model.ShareTokenInfoModel

internal object ShareTokenInfoMapper : (ShareTokenInfoModel) -> ShareTokenInfo {
    override fun invoke(model: ShareTokenInfoModel): ShareTokenInfo {
        return ShareTokenInfo(model.url)
    }
}
