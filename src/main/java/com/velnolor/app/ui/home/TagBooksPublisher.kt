/*
 * Publishes a tag's books on the view model: missing or empty books emit an error with code 0, and
 * otherwise the books are cached under the tag and emitted.
 */
package com.velnolor.app.ui.home

import app.model.BookPageSingle
import resource.Resource

internal class TagBooksPublisher(
    private val viewModel: HomeViewModel,
    private val tag: String
) : (Resource<BookPageSingle>) -> Unit {
    override fun invoke(result: Resource<BookPageSingle>) {
        val list = result.data?.books
        if (list.isNullOrEmpty()) {
            viewModel.tagBooksSubject.onNext(Resource.error(0, ""))
        } else {
            viewModel.tagBooksCache.put(tag, ArrayList(list))
            viewModel.tagBooksSubject.onNext(Resource.success(ArrayList(list)))
        }
    }
}
