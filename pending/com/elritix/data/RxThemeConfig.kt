/*
 * Function object holding a ThemeDataRepository that produces a list of ThemeConfigModel when
 * invoked.
 */
package com.elritix.data

import com.elritix.data.network.model.ThemeConfigModel

internal class RxThemeConfig(
    private val repository: ThemeDataRepository
) : () -> List<ThemeConfigModel> {
    override fun invoke(): List<ThemeConfigModel> {
        throw NullPointerException()
    }
}
