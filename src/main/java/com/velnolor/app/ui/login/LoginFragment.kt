/*
 * Runs the login screen, which offers Google and Facebook sign-in, an email login screen and a
 * hint text with tappable links. A social button calls mAuthManager.authorize. The auth manager's
 * callback with the token passes it to one of SocialLoginViewModel's doXLogin methods. The view
 * model's loginResult stream then emits loading, success or error states, and this fragment shows
 * a dialog or toast for each, tracks the result, broadcasts the login and closes. A second stream,
 * historyUsers, sets the greeting and the icon of the last used login type. Every subscription
 * goes into disposables and is cleared with the view.
 */
package com.velnolor.app.ui.login

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.reader_group.payment.epoxy_models.TrackingClickListener
import app.util.UiUtils
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.login.email.LoginEmailFragment
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.databinding.LoginBinding
import app.deeplink.DeepLinkRouter
import com.velnolor.app.ui.payment.LoadingDialog
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.AppUtils
import group.deny.app.util.RichTextParser
import group.deny.app.util.LinkCallback
import group.deny.velnolor.injection.AppInjection
import group.deny.snsauth.AuthBuilder
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthType
import org.json.JSONObject
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers
import services.CheckMode
import services.ServiceChecker
import app.book.db.UiTextUtils

class LoginFragment : BaseBindingFragment<LoginBinding>(), ScreenAutoTracker {

    /**
     * NewInstanceFactory builds the view model by reflection, so SocialLoginViewModel needs a
     * no-argument constructor. It is scoped to this fragment and is created lazily, at its first
     * use in onViewCreated.
     */
    private val mViewModel: SocialLoginViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(SocialLoginViewModel::class.java)
    }

    /**
     * The auth manager and its builder use childFragmentManager. It is created lazily, first by
     * the callback assignments further down in onViewCreated, so those callbacks exist before any
     * button can call authorize.
     */
    private val mAuthManager by lazy {
        AuthManager(childFragmentManager, AuthBuilder(childFragmentManager).apply {
            googleClientId = "<GOOGLE_WEB_CLIENT_ID>.apps.googleusercontent.com"
            lineChannelId = "no_line_login"
        })
    }

    /**
     * Skip mode comes from the fragment arguments, and missing arguments or a missing key give
     * false. It changes the toolbar, the way the screen closes after success and the email
     * screen's transition.
     */
    private val mShowSkip by lazy {
        arguments?.getBoolean("show_skip", false) ?: false
    }

    /**
     * This comes from the activity intent, not the fragment arguments. A blank value, including a
     * missing extra, means no deep link is opened after a successful login.
     */
    private val loginUri by lazy {
        requireActivity().intent.getStringExtra("login_uri") ?: ""
    }

    /**
     * This is assigned in onViewCreated before any observer or auth callback that shows or
     * dismisses it is registered.
     */
    private lateinit var mLoadingDialog: LoadingDialog

    /**
     * The source page is passed to login tracking and to the deep link. When the intent has no
     * such extra, it falls back to "other".
     */
    private val source: String by lazy {
        requireActivity().intent.getStringExtra("source_page") ?: "other"
    }

    private val initState by lazy {
        return@lazy true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LoginBinding.bind(inflater.inflate(R.layout.login_frag, container, false))

    /**
     * The backslash keeps the dollar sign literal, so the key sent is "$title" and not a string
     * template.
     */
    override fun getTrackProperties(): JSONObject = JSONObject().apply {
        put("\$title", "login")
    }

    /**
     * The subscriptions made in onViewCreated touch binding, so they are dropped together with the
     * view.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (initState) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootView.setOnClickListener(TrackingClickListener(3))

        ServiceChecker.instance.check(requireContext(), CheckMode.DEFAULT)

        binding.loginGoogle.setVisibility(View.VISIBLE)

        mLoadingDialog = LoadingDialog(requireContext())

        val parser = RichTextParser(binding.hintText.text.toString())
        parser.parse()
        // The listener is set before buildSpannable, and links open with the same source_page as
        // this screen.
        // The terms link opens the terms of service page (LinkSpan, case 0).
        parser.listener = LinkCallback(this, 0)
        // Without LinkMovementMethod, the clickable spans built below would not receive taps and
        // the links would do nothing.
        binding.hintText.movementMethod = LinkMovementMethod.getInstance()
        binding.hintText.text = parser.buildSpannable(requireContext(), 0)

        // In skip mode the back arrow is removed, and any item of login_menu finishes the whole
        // activity.
        if (mShowSkip) {
            binding.toolbar.navigationIcon = null
            binding.toolbar.inflateMenu(R.menu.login_menu)
            binding.toolbar.setOnMenuItemClickListener {
                activity?.finish()
                true
            }
        }
        // The navigation icon finishes the activity rather than popping the back stack.
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.facebookLayout.setOnClickListener {
            mAuthManager.authorize(AuthType.AUTH_TYPE_FACEBOOK)
        }
        binding.emailIcon.setOnClickListener {
            // mShowSkip goes into the new fragment's arguments, and LoginEmailBackAction reads it
            // back as "show_skip" to decide whether to pop a second entry.
            val loginEmailFragment = LoginEmailFragment.newInstance(mShowSkip).apply {
                onCompleteCallback = LoginEmailBackAction(this)
            }
            // The fragment is added to the back stack, so Back and the first pop in
            // LoginEmailBackAction both return to this screen. In skip mode no open transition is
            // set.
            replaceFragment(loginEmailFragment) {
                if (!mShowSkip) {
                    it.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                }
                it.addToBackStack(null)
            }
        }

        binding.loginGoogle.setOnClickListener {
            mAuthManager.authorize(AuthType.AUTH_TYPE_GOOGLE)
        }

        // The emissions are observed on the main thread because each state touches the dialog,
        // toasts and the activity.
        disposables.addAll(
            mViewModel.loginResult
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    when (val status = it.status) {
                        LoadingState -> {
                            mLoadingDialog.message = getString(R.string.sign_in_signing)
                            mLoadingDialog.show()
                        }
                        SuccessState -> {
                            mLoadingDialog.dismiss()
                            UiUtils.showToast(requireContext(), getString(R.string.sign_in_successful))

                            SensorsAnalytics.trackRegistrationComplete()

                            val userInfo = AppInjection.getApiClient()

                            userInfo?.uid?.run {
                                SensorsAnalytics.loginWithUserId(requireContext(), this)
                            }

                            // The source is a pair: first true means a new registration, tracked
                            // with second alone; false means a login, tracked as successful along
                            // with the page source.
                            val source = it.source as Pair<Boolean, String>?

                            source?.run {
                                if (first) {
                                    SensorsAnalytics.trackRegister(second)
                                } else {
                                    SensorsAnalytics.trackLogin(second, this@LoginFragment.source, true, null)
                                }
                            }

                            AppUtils.sendLoginBroadcast(requireContext())
                            // RESULT_OK tells whoever started the activity that the login
                            // succeeded. It is set before the screen closes below.
                            requireActivity().setResult(Activity.RESULT_OK)
                            if (loginUri.isNotBlank()) {
                                DeepLinkRouter().openUrlWithSource(requireContext(), loginUri, this@LoginFragment.source)
                            }

                            // Skip mode pops the back stack instead of calling onBackPressed.
                            if (mShowSkip) {
                                requireActivity().supportFragmentManager.popBackStack()
                            } else {
                                requireActivity().onBackPressed()
                            }
                        }
                        is ErrorState -> {
                            mLoadingDialog.dismiss()
                            val errorMsg = UiTextUtils.errorMessage(
                                requireContext(),
                                status.message,
                                status.code
                            )
                            // The toast text comes from the server message and code. For tracking,
                            // a code of -1 becomes "n~-1" and a code of 500 becomes "s~500".
                            UiUtils.showToast(requireContext(), errorMsg)

                            // codes -1 and -2 get the "n~" prefix, all others "s~"
                            val errorTrack = when (status.code) {
                                -2, -1 -> "n~${status.code}"
                                else -> "s~${status.code}"
                            }

                            (it.source as Pair<Boolean, String>?)?.run {
                                // A failed login is tracked with false and the prefixed code, but
                                // only when the state carries a source pair.
                                SensorsAnalytics.trackLogin(second, this@LoginFragment.source, false, errorTrack)
                            }
                        }
                    }
                }
                .subscribe()
        )

        disposables.add(
            mViewModel.historyUsers
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // An empty history shows the plain greeting. Otherwise the first entry's
                    // loginType picks the icon: 2 line, 3 google, 4 facebook, 6 email. Any other
                    // value, for example 5, also shows the google icon.
                    if (it.isEmpty()) {
                        binding.desText.setText(R.string.login_hi)
                    } else {
                        binding.desText.setText(R.string.sign_in_title)

                        val icon = when (it[0].loginType) {
                            2 -> ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_login_history_line
                            )
                            3 -> ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_login_history_google
                            )
                            4 -> ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_login_history_facebook
                            )
                            6 -> ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_login_history_email
                            )
                            else -> ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_login_history_google
                            )
                        }

                        // setCompoundDrawables draws only within the drawable's bounds, so the
                        // bounds must be set first or the icon would have no size.
                        icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                        binding.desText.setCompoundDrawables(icon, null, null, null)
                    }
                }
                .subscribe()
        )

        // This callback dismisses the dialog and records the attempt as not successful, with "t~"
        // and the third-party id.
        mAuthManager.successCallback = { thirdId, authType ->
            mLoadingDialog.dismiss()
            SensorsAnalytics.trackLogin(authTypeToString(authType), source, false, "t~$thirdId")
        }

        // A cancelled authorisation dismisses the dialog, shows the failure toast and tracks it
        // with "t~" and the id, the same as above.
        mAuthManager.cancelCallback = { thirdId, authType ->
            mLoadingDialog.dismiss()
            UiUtils.showToast(requireContext(), getString(R.string.sign_in_failed))
            SensorsAnalytics.trackLogin(authTypeToString(authType), source, false, "t~$thirdId")
        }

        // The token is read from the map under "token", with "" when it is absent, and passed to
        // the view model's method for that auth type. Twitter starts no login.
        mAuthManager.failureCallback = { socialInfo, authType ->
            val token = socialInfo["token"] ?: ""
            when (authType) {
                AuthType.AUTH_TYPE_GOOGLE -> {
                    mViewModel.doGoogleLogin(token)
                }
                AuthType.AUTH_TYPE_FACEBOOK -> {
                    mViewModel.doFacebookLogin(token)
                }
                AuthType.AUTH_TYPE_LINE -> {
                    mViewModel.doLineLogin(token)
                }
                AuthType.AUTH_TYPE_TWITTER -> {
                }
            }
        }
    }

    companion object {
        /** A static field whose read makes sure this class is initialised (the click tracker reads it). */
        @JvmField
        val initMarker: Int = 0

        const val DEFAULT_INDEX = 0

        /**
         * This gives the login type label used in tracking. The when has no else branch, so it
         * must list every AuthType value to compile.
         */
        fun authTypeToString(authType: AuthType): String {
            return when (authType) {
                AuthType.AUTH_TYPE_LINE -> "line"
                AuthType.AUTH_TYPE_FACEBOOK -> "facebook"
                AuthType.AUTH_TYPE_GOOGLE -> "google"
                AuthType.AUTH_TYPE_TWITTER -> "twitter"
            }
        }

    }

    /**
     * The screen name matches the "$title" sent in getTrackProperties.
     */
    override fun getScreenUrl(): String = "login"

    /**
     * Puts fragment in place of this screen, in the same container of the activity; block adjusts
     * the transaction before it is committed.
     */
    private fun replaceFragment(fragment: androidx.fragment.app.Fragment, block: (FragmentTransaction) -> Unit) {
        // The container is taken from this view's parent, so the view must be attached inside a
        // parent with an id in the activity's layout.
        val containerId = (requireView().parent as ViewGroup).id
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
        // The block runs before commit so it can still add the transition and the back-stack
        // entry. The commit itself is carried out later, not at once.
        block(transaction)
        transaction.commit()
    }
}
