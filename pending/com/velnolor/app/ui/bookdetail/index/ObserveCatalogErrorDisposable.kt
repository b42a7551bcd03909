package com.velnolor.app.ui.bookdetail.index

import app.util.ModelMappersKt

/**
 * Passes each error through the helper calls into cacheSubject.
 */
class ObserveCatalogErrorDisposable(
    private val viewModel: CatalogViewModel
) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    val subject = viewModel.cacheSubject
    android.support.v4.media.session.a.B(
        error,
        ModelMappersKt.toResolvedError(error).code,
        subject
    )
  }
}
