/*
 * Starts the login screen from the Mine fragment, with the intent extra source_page set to "mine".
 */
package com.velnolor.app.ui.mine

import com.velnolor.app.ui.login.LoginActivity

/**
 * 登录按钮监听
 */
internal class MineFragmentSignInListener(
    private val fragment: MineFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.startActivity(LoginActivity.loginDialogConfig.createIntent(fragment.requireContext()).apply {
            putExtra("source_page", "mine")
        })
    }
}
