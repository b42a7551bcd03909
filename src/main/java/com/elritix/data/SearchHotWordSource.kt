/*
 * A no-argument function object typed to return a list of strings, holding a repository and a
 * nullable section.
 */
package com.elritix.data

internal class SearchHotWordSource(
    private val repository: SearchDataRepository,
    private val section: Int?
) : () -> List<String> {
    override fun invoke(): List<String> {
        throw NullPointerException()
    }
}
