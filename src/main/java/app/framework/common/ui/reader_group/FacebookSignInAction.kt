package app.framework.common.ui.reader_group

import group.deny.snsauth.AuthType

/*
 * Starts the Facebook sign in from the reader
 * Implements Function0<Unit>
 */
class FacebookSignInAction(
    private val fragment: WelvaNoFragment
) : Function0<Unit> {
    override fun invoke() {
        // This action only shows the signing-in dialog; dismissing it is left to whoever handles
        // the auth result.
        fragment.mLoadingDialog.message = fragment.getString(com.velnolor.app.R.string.sign_in_signing)
        fragment.mLoadingDialog.show()
        val authType = AuthType.AUTH_TYPE_FACEBOOK
        fragment.authManager.value.authorize(authType)
    }
}
