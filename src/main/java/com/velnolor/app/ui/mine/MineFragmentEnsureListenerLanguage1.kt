/*
 * Opens the language selection dialog as a child of the mine fragment.
 */
package com.velnolor.app.ui.mine

import android.os.Bundle
import com.velnolor.app.ui.language.dialog.LanguageSelectDialog

internal class MineFragmentEnsureListenerLanguage1(
    private val fragment: MineFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {

        // The arguments are set before show() so the dialog has them once it is created.
        LanguageSelectDialog().apply {
            arguments = Bundle().apply {
                putString("tab", "user")
            }
        }.show(fragment.childFragmentManager, "LanguageSelectDialog")
    }
}
