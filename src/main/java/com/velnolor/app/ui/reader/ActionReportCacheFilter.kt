/*
 * Passes any input only while AppInjection reports a positive cache size.
 */
package com.velnolor.app.ui.reader

import group.deny.velnolor.injection.AppInjection

internal object ActionReportCacheFilter : (Int) -> Boolean {

    override fun invoke(it: Int): Boolean {
        return AppInjection.getCacheSize() > 0
    }
}
