package com.velnolor.app.ui.bookdetail.index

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
        android.support.v4.media.session.a.f(error, error),
        subject
    )
  }
}
