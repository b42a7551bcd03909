/*
 * A no-argument function object typed to return a PlaceholderList, built from a nullable section,
 * a SearchDataRepository and a nullable num.
 */
package com.elritix.data

import app.model.PlaceholderList

internal class PlaceholderListSource(
    private val section: Int?,
    private val repository: SearchDataRepository,
    private val num: Int?
) : () -> PlaceholderList {
    override fun invoke(): PlaceholderList {
        throw NullPointerException()
    }

}
