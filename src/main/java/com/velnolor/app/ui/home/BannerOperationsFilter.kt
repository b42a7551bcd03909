/*
 * Passes an operation result through only when its count is above zero.
 */
package com.velnolor.app.ui.home

import app.model.ActOperationResult

internal object BannerOperationsFilter : (ActOperationResult) -> Boolean {
    override fun invoke(it: ActOperationResult): Boolean {
        return it.count > 0
    }
}
