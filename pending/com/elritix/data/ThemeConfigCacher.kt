/*
 * Function object holding a ThemeDataRepository and a cache key that consumes a list of
 * ThemeConfigModel.
 */
package com.elritix.data

import com.elritix.data.network.model.ThemeConfigModel

internal class ThemeConfigCacher(
    private val repository: ThemeDataRepository,
    private val cacheKey: String
) : (List<ThemeConfigModel>) -> Unit {
    override fun invoke(model: List<ThemeConfigModel>) {
        throw NullPointerException()
    }

}
