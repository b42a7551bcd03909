/*
 * Shows the recommendation dialog and then writes false to the show_recommend_dialog preference
 * through the repository's local store, reached by casting systemRepository to SystemRepository.
 */
package com.velnolor.app.ui.library

import app.model.Recommend
import com.velnolor.app.ui.library.dialog.LibraryRecommendDialog
import com.elritix.data.SystemRepository

class RecommendDialogShowLambda(private val fragment: LibraryFragment) : (Recommend) -> Unit {
    override fun invoke(rec: Recommend): Unit = with(fragment) {
        LibraryRecommendDialog(rec).show(childFragmentManager, "LibraryRecommendDialog")
        (libraryViewModel.systemRepository as SystemRepository).local.preferences.putBoolean("show_recommend_dialog", false)
    }
}
