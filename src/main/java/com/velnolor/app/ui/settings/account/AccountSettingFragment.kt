/*
 * Shows which sign-in methods and e-mail are linked to the account, and lets the user link or
 * unlink them. onViewCreated gives each row a click listener, then subscribes to the view model's
 * streams on the main thread. The bound-account list and the bind and unbind results redraw the
 * rows through setUpBindAccounts, and user updates go through setUpUser. The auth manager's
 * failure callback passes the returned token and a platform name to bindAccount, whose outcome
 * arrives on bindResult. setUpBindAccounts stores bindCount and hasApple, which showUnbindDialog
 * later reads to pick the dialog's wording and whether cancel is hidden.
 */
package com.velnolor.app.ui.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.util.UiUtils
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.search.result.SearchViewModelFactory
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import databinding.FragmentAccountSettingsBinding
import com.velnolor.app.ui.payment.LoadingDialog
import group.deny.snsauth.AuthBuilder
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthType
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.BindAccount
import app.model.UserInfo as User
import com.velnolor.app.ui.settings.account.AccountSettingHolder as UnbindConfirmListener
import org.json.JSONObject
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState
import app.book.db.UiTextUtils

class AccountSettingFragment : BaseBindingFragment<FragmentAccountSettingsBinding>(),
    ScreenAutoTracker {
    /**
     * Built on first use and scoped to this fragment through ViewModelProvider, so repeated reads
     * and the Java dialog get the same instance.
     */
    val mViewModel by lazy {
        ViewModelProvider(this, SearchViewModelFactory(2)).get(AccountSettingViewModel::class.java)
    }
    // The view model as the Java unbind dialog reads it (getViewModel()).
    val viewModel: AccountSettingViewModel
        get() = mViewModel
    // The shown user as the click listener reads it (the e-mail state).
    @JvmField
    var user: app.model.UserInfo? = null
    /**
     * Built on first read from childFragmentManager, which needs the fragment attached.
     * onViewCreated reads it, so it exists before any click can use it.
     */
    val mAuthManager: AuthManager by lazy {
        val fragmentManager = childFragmentManager
        AuthManager(fragmentManager, AuthBuilder(fragmentManager).apply {
            googleClientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
            lineChannelId = "no_line_login"
        })
    }

    /**
     * Assigned in onViewCreated before the result observers and auth callbacks that dismiss it are
     * registered. Reading it earlier throws.
     */
    lateinit var mLoadingDialog: LoadingDialog
    /**
     * Number of entries in the last list given to setUpBindAccounts, or 0 for null, and duplicate
     * types count twice. Until a list arrives it stays 0, so showUnbindDialog takes its
     * single-account branch.
     */
    private var bindCount: Int = 0
    /**
     * True when the last list given to setUpBindAccounts had an "apple" entry; read by
     * showUnbindDialog.
     */
    private var hasApple: Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAccountSettingsBinding.inflate(inflater, container, false)
    override fun getScreenUrl(): String {
        return "account_settings"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            // The backslash stops Kotlin string templating, so the key is the literal "$title".
            put("\$title", "account_settings")

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Falls back to hiding the Google link on ClassNotFoundException.
            try {
                linkToGoogle.visibility = View.VISIBLE
            } catch (e: ClassNotFoundException) {
                linkToGoogle.visibility = View.GONE
            }
            mLoadingDialog = LoadingDialog(requireContext())
            // Each control gets its own listener built from the fragment and a distinct index,
            // from 0 for e-mail to 5 for the toolbar's navigation button.
            toolBar.setNavigationOnClickListener(AccountSettingClickListener(this@AccountSettingFragment, 5))
            linkToEmail.setOnClickListener(AccountSettingClickListener(this@AccountSettingFragment, 0))
            linkToFacebook.setOnClickListener(AccountSettingClickListener(this@AccountSettingFragment, 1))
            linkToGoogle.setOnClickListener(AccountSettingClickListener(this@AccountSettingFragment, 2))
            linkToLine.setOnClickListener(AccountSettingClickListener(this@AccountSettingFragment, 3))
            btnApple.setOnClickListener(AccountSettingClickListener(this@AccountSettingFragment, 4))

            // All four subscriptions go into the inherited compositeDisposable. hide() passes
            // events on without exposing the subjects, and observeOn moves handling to the main
            // thread because every handler touches views.
            compositeDisposable.addAll(
                mViewModel.bindAccountSubject.hide()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::setUpBindAccounts),
                mViewModel.bindResult.hide()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        when (it.resourceState) {
                            // Loading reuses the one dialog, setting its message before showing
                            // it.
                            LoadingState -> {
                                mLoadingDialog.apply {
                                    message = getString(R.string.account_linking)
                                    mLoadingDialog.show()
                                }
                            }
                            SuccessState -> {
                                mLoadingDialog.dismiss()
                                UiUtils.showToast(this@AccountSettingFragment.requireContext(), getString(R.string.account_bind_success_toast))
                                // On success the event's data is taken as the new account list,
                                // and every row is redrawn from it.
                                setUpBindAccounts(it.data as List<BindAccount>?)
                            }
                            is ErrorState -> {
                                mLoadingDialog.dismiss()
                                val code = (it.resourceState as ErrorState).errorCode
                                val msg = (it.resourceState as ErrorState).errorMessage
                                // The error text comes from UiTextUtils.errorMessage, given the
                                // server message and the code.
                                UiUtils.showToast(this@AccountSettingFragment.requireContext(), UiTextUtils.errorMessage(this@AccountSettingFragment.requireContext(), msg, code))
                            }

                        }
                    }
                    .subscribe(),
                mViewModel.unbindResult.hide()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // Only success and error are handled here. Any other state, such as
                        // loading, passes without showing anything.
                        when (it.resourceState) {
                            SuccessState -> {
                                // Unlike binding, the redraw after unbinding reads the view
                                // model's bindAccounts rather than the event's data.
                                setUpBindAccounts(mViewModel.bindAccounts)
                                UiUtils.showToast(this@AccountSettingFragment.requireContext(), getString(R.string.account_unbind_success_toast))
                            }
                            is ErrorState -> {
                                val code = (it.resourceState as ErrorState).errorCode
                                val msg = (it.resourceState as ErrorState).errorMessage
                                UiUtils.showToast(this@AccountSettingFragment.requireContext(), UiTextUtils.errorMessage(this@AccountSettingFragment.requireContext(), msg, code))
                            }
                        }
                    }
                    .subscribe(),
                mViewModel.user.hide()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::setUpUser)
            )
        }
        // The success and cancel callbacks only close the loading dialog, and cancel also shows a
        // toast. Only the failure callback starts a bind.
        mAuthManager.apply {
            successCallback = { _, _ ->
                mLoadingDialog.dismiss()
            }

            cancelCallback = { _, _ ->
                mLoadingDialog.dismiss()
                UiUtils.showToast(requireContext(), getString(R.string.link_in_failed))
            }

            // The token is read from the map's "token" key, or an empty string when it is missing,
            // and sent with the platform name. Other auth types are ignored.
            failureCallback = { map, authType ->
                when (authType) {
                    AuthType.AUTH_TYPE_LINE -> mViewModel.bindAccount(
                        map["token"] ?: "", "line"
                    )
                    AuthType.AUTH_TYPE_FACEBOOK -> mViewModel.bindAccount(
                        map["token"] ?: "", "facebook"
                    )
                    AuthType.AUTH_TYPE_GOOGLE -> mViewModel.bindAccount(
                        map["token"] ?: "", "google"
                    )
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The user is kept in user for the click listener. The masked address is shown only when the
     * e-mail is verified and non-empty. A verified user with an empty e-mail, or any unverified
     * user, gets the connect prompt.
     */
    private fun setUpUser(user: User) {
        this.user = user
        if (user.emailVerified) {
            val email = user.email
            if (email.isNotEmpty()) {
                binding.emailBind.text = UiUtils.maskEmail(email)
                return
            }
        }
        binding.emailBind.text = getString(R.string.account_email_to_connect)

    }

    private fun setUpBindAccounts(bindAccounts: List<BindAccount>?) {
        bindCount = bindAccounts?.size ?: 0
        // Unknown types are skipped here but still counted in bindCount. Apple with an empty value
        // shows nothing, and the other types always show their value in parentheses.
        bindAccounts?.forEach {
            val type = it.type
            val binded = it.value

            when (type) {
                "apple" -> {
                    binding.run {
                        btnApple.visibility = View.VISIBLE
                        appleBind.text = when {
                            binded.isEmpty() -> ""
                            else -> String.format("(%s)", binded)
                        }
                    }
                }
                "line" -> binding.lineBind.text = String.format("(%s)", binded)
                "google" -> binding.googleBind.text = String.format("(%s)", binded)
                "facebook" -> binding.faceBookBind.text = String.format("(%s)", binded)
            }
        }
        val types = bindAccounts?.map { bindAccount: BindAccount ->
            bindAccount.type
        }

        // The loop above writes only bound types, so an unbound row keeps text from an earlier
        // call until it is cleared here. For example, [google "a@b", apple ""] gives bindCount 2,
        // googleBind "(a@b)" and an empty appleBind with the Apple row visible. The Facebook and
        // Line rows are cleared and unchecked.
        val boundGoogle = types?.contains("google") ?: false
        val boundFace = types?.contains("facebook") ?: false
        val boundLine = types?.contains("line") ?: false
        hasApple = types?.contains("apple") ?: false
        if (!boundGoogle) binding.googleBind.text = ""
        binding.googleSwitch.isChecked = boundGoogle
        if (!boundFace) binding.faceBookBind.text = ""
        binding.faceBookSwitch.isChecked = boundFace

        if (!boundLine) binding.lineBind.text = ""
        binding.lineSwitch.isChecked = boundLine

        // Of all the rows, only the Apple row is hidden, and only while the list has no apple
        // entry.
        if (!hasApple) {
            binding.run {
                appleBind.text = ""
                btnApple.visibility = View.GONE
            }
        } else {
            binding.btnApple.visibility = View.VISIBLE
        }
        binding.appleSwitch.isChecked = hasApple
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Every branch sets exitApp to true, and the branches differ in message and in whether cancel
     * is hidden. Unbinding apple with two or more bindings keeps cancel. With exactly two
     * bindings, one of them apple, unbinding the other hides cancel. Other unbinds with two or
     * more bindings get the general message with cancel.
     */
    fun showUnbindDialog(unbindPlatformName: String) {
        val unbindConfirmDialog = UnbindConfirmDialog()
        if (bindCount > 1) {
            when {
                unbindPlatformName == "apple" -> {
                    unbindConfirmDialog.message = getString(R.string.account_unbind_dialog_apple)
                    unbindConfirmDialog.exitApp = true
                    unbindConfirmDialog.hideCancel = false
                }
                bindCount == 2 && hasApple -> {
                    val format = String.format(getString(R.string.account_unbind_dialog_other_with_apple), unbindPlatformName)
                    unbindConfirmDialog.message = format
                    unbindConfirmDialog.exitApp = true
                    unbindConfirmDialog.hideCancel = true
                }
                bindCount == 1 -> {
                    val format = String.format(getString(R.string.account_unbind_dialog_other_without_apple), unbindPlatformName)
                    unbindConfirmDialog.message = format
                    unbindConfirmDialog.exitApp = true
                    unbindConfirmDialog.hideCancel = true
                }
                else -> {
                    unbindConfirmDialog.message = getString(R.string.account_unbind_dialog_des)
                    unbindConfirmDialog.exitApp = true
                    unbindConfirmDialog.hideCancel = false
                }
            }
        } else {
            // With zero or one binding, the message naming the platform is used and cancel is
            // hidden.
            val format = String.format(getString(R.string.account_unbind_dialog_other_without_apple), unbindPlatformName)
            unbindConfirmDialog.message = format
            unbindConfirmDialog.exitApp = true
            unbindConfirmDialog.hideCancel = true
        }
        // The holder built from this fragment and the platform name goes to the dialog, which is
        // shown on the child fragment manager.
        unbindConfirmDialog.platformInfo = UnbindConfirmListener(this, unbindPlatformName)
        unbindConfirmDialog.show(childFragmentManager, "UnbindConfirmDialog")
    }


}
