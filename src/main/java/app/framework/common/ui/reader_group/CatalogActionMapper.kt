/*
 * Loads the book's chapter catalog, passing the boolean argument through to the repository. The
 * list is mapped through CatalogChapterMapper, and any upstream error is turned into an error
 * resource, so failures reach subscribers as values.
 */
package app.framework.common.ui.reader_group

import io.reactivex.Single
import app.model.CatalogChapter
import resource.Resource

internal class CatalogActionMapper(private val viewModel: BookReaderViewModel) :
    (Boolean) -> Single<Resource<*>> {
    override fun invoke(it: Boolean): Single<Resource<*>> {
        val mapper: (List<CatalogChapter>) -> Resource<*> = CatalogChapterMapper(viewModel)
        return viewModel.chapterRepository.getChapterCatalog(
            viewModel.bookId,
            it
        ).map(mapper).onErrorReturn(mapErrorToResult)
    }
    companion object {
        /**
         * This converter is shared by all instances and builds an error resource from the
         * throwable's resolved code and description.
         */
        val mapErrorToResult: (Throwable) -> Resource<*> = {
            val error = app.util.ModelMappersKt.toResolvedError(it)
            Resource.error(error.code, error.desc)
        }
    }
}
