/*
 * Reduces a CheckerModel to its exists flag, returned as a nullable Boolean.
 */
package com.elritix.data.network

import com.elritix.data.network.model.CheckerModel

internal object CheckUserMobileExistsMapper : (CheckerModel) -> Boolean? {
    override fun invoke(it: CheckerModel) = it.exists
}
