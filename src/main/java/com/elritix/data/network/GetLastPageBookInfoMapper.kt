/*
 * Unwraps a generic BaseDataModel response, returning only its LastPageBookInfoModel data field to
 * callers.
 */
package com.elritix.data.network

import com.elritix.data.network.model.BaseDataModel
import com.elritix.data.network.model.LastPageBookInfoModel

internal object GetLastPageBookInfoMapper : (BaseDataModel<LastPageBookInfoModel>) -> LastPageBookInfoModel {
    override fun invoke(it: BaseDataModel<LastPageBookInfoModel>) = it.data
}
