/*
 * Serves as the failure handler for the catalog request made in ObserveBookDisposable. It resolves
 * the throwable with toResolvedError and emits a Resource.error carrying that code and desc on
 * cacheSubject.
 */
package com.velnolor.app.ui.bookdetail.index

import app.util.ModelMappersKt
import resource.Resource
import com.velnolor.app.ui.bookdetail.index.BookIndexViewModel as CatalogViewModel

class ObserveCatalogErrorDisposable(
    private val viewModel: CatalogViewModel
) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    val subject = viewModel.cacheSubject
    subject.onNext(Resource.error(ModelMappersKt.toResolvedError(error).code, ModelMappersKt.toResolvedError(error).desc))
  }
}
