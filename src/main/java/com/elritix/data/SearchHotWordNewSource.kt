package com.elritix.data

import com.elritix.data.search.SearchDataRepository

internal class SearchHotWordNewSource(private val repository: SearchDataRepository) :
    () -> List<String> {
    override fun invoke(): List<String> {
        // The hot words kept in the search cache under "hot_words"; nothing kept gives an empty list.
        @Suppress("UNCHECKED_CAST")
        return repository.sources.b.getSearchCache("hot_words").second as List<String>
    }
}
