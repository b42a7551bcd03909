package app.framework.common.ui.reader_group

import com.velnolor.app.ui.login.LoginActivity

/*
 * Opens the login screen from the reader
 * Implements Function0<Unit>
 */
class LoginNavigationAction(
    private val fragment: WelvaNoFragment
) : Function0<Unit> {
    override fun invoke() {
        val intent = LoginActivity.Companion.createIntent(fragment.requireContext())
        intent.putExtra("source_page", "reader")
        // Request code 100 identifies this login result when it returns to the fragment.
        fragment.startActivityForResult(intent, 100)
    }
}
