package com.elritix.data

internal class SearchHotWordNewSource(private val repository: SearchDataRepository) :
    () -> List<String> {
    override fun invoke(): List<String> {
        throw NullPointerException()
    }
}
