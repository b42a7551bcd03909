package com.velnolor.app.ui.reader

import resource.Resource
import com.elritix.common.exception.ResolvedErrorException
import kotlin.jvm.internal.Lambda
import app.model.CatalogChapter
import io.reactivex.SingleSource
import app.util.ModelMappersKt

/**
 * Arity 1 matches the single Boolean parameter; the result type is SingleSource.
 */
internal class BookReaderViewModel2CatalogAction(viewModel: ReaderBaseViewModel) :
    Lambda<SingleSource<*>>(1), (Boolean) -> SingleSource<*> {
    override fun invoke(it: Boolean): SingleSource<*> {
        throw NullPointerException()
    }

    // Maps a failure to an error resource carrying the resolved code and description.
    private fun toErrorResource(it: Throwable): Resource<List<CatalogChapter>> {
        val e: ResolvedErrorException = ModelMappersKt.toResolvedError(it)
        // Typed to the chapter list so errors share one Resource type with success results.
        return Resource.error(e.code, e.desc)
    }
}
