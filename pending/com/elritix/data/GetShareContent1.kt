/*
 * Turns a ShareContentModel into a ShareContent created with no arguments, without reading any
 * input field.
 */
package com.elritix.data

import app.model.ShareContent
import com.elritix.data.network.model.ShareContentModel

internal object GetShareContent1 : Function1<ShareContentModel, ShareContent> {
    override fun invoke(it: ShareContentModel): ShareContent {
        return ShareContent()
    }
}
