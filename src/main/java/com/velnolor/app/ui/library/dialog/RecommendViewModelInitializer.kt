/*
 * Creates or fetches the fragment-scoped recommend view model, seeding the factory with the
 * recommendation's books and 0. ViewModelProvider keeps the instance in the fragment's store, so
 * the factory runs only when none exists yet.
 */
package com.velnolor.app.ui.library.dialog

import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.library.LibraryViewModelFactory
import com.velnolor.app.ui.library.RecommendDialogViewModel

class RecommendViewModelInitializer(private val fragment: LibraryRecommendDialog) :
    () -> RecommendDialogViewModel {
    override fun invoke(): RecommendDialogViewModel {
        return ViewModelProvider(
            fragment,
            LibraryViewModelFactory(fragment.recommend.books, 0)
        )[RecommendDialogViewModel::class.java]
    }
}
