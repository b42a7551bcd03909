/*
 * Runs the email step of login: it checks the typed address, asks the view model to send a
 * verification code, and on success opens the verify-code screen with that address. Rx
 * subscriptions tie the flow together. Text changes drive the field's look and whether continue is
 * enabled, and a click calls send and locks the button. The view model's codeSentSubject or
 * errorSubject then unlocks it and either moves on or shows the failure. The "show_skip" argument
 * picks between a back arrow and a skip menu, and it is passed on to the next screen.
 */
package com.velnolor.app.ui.login.email

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.velnolor.app.ui.main.AppViewModelFactory
import app.util.UiUtils
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import app.databinding.EmailLoginBinding
import app.book.db.UiTextUtils
import app.util.ModelMappersKt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.update.MiscUtils
import java.util.concurrent.TimeUnit

class LoginEmailFragment : BaseBindingFragment<EmailLoginBinding>() {

    /**
     * The fragment-scoped view model built by AppViewModelFactory; send starts the request, and
     * its two subjects report the outcome.
     */
    private val mViewModel by viewModels<EmailLoginViewModel> { AppViewModelFactory }
    /** The same view model (one per owner), as the lazy LoginEmailClickListener reads. */
    @JvmField
    val viewModel = viewModels<EmailLoginViewModel> { AppViewModelFactory }
    /**
     * Lazy, because arguments are only read once the fragment is in use; it is false when there
     * are no arguments or no "show_skip" key.
     */
    private val mShowSkip by lazy {
        arguments?.getBoolean("show_skip", false) ?: false
    }
    /**
     * Captured on the continue click, so edits made while the send is pending don't change the
     * address handed on as "EMAIL".
     */
    // A field, as LoginEmailClickListener writes it.
    @JvmField
    var email = ""
    /**
     * Run when the verify-code screen reports success; while it is null, success passes on to
     * nothing.
     */
    var onCompleteCallback: (() -> Unit)? = null

    override fun createBinding(
      inflater: LayoutInflater,
      container: ViewGroup?
    ): EmailLoginBinding {
        // Inflates without attaching to the container, since the fragment manager attaches the
        // root itself.
        return EmailLoginBinding.bind(inflater.inflate(R.layout.fragment_login_email, container, false))
    }

    override fun onResume() {
        super.onResume()
        // Waits 400 ms before focusing the field and opening the keyboard. The timer goes into
        // disposables like every other subscription here.
        disposables.add(
          Observable.timer(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                binding.editEmail.requestFocus()
                MiscUtils.toggleSoftInput(binding.editEmail, true)
            }.subscribe()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty listener makes the coordinator clickable, so taps on blank areas are consumed
        // there and do not reach views drawn behind this screen.
        binding.coordinator.setOnClickListener { }
        binding.toolbar.apply {
            // With skip on, the arrow is removed and any menu item finishes the whole activity,
            // not just this screen.
            if (mShowSkip) {
                navigationIcon = null
                inflateMenu(R.menu.login_menu)
                setOnMenuItemClickListener {
                    requireActivity().finish()
                    false
                }
            }
            // Set in both modes; with the icon cleared there is no arrow to press.
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        binding.clearText.setOnClickListener {
            binding.editEmail.text = null
        }
        binding.continueButton.setOnClickListener {
            val text = binding.editEmail.text
            email = text?.toString() ?: ""
            // The isEmpty check runs first, so a null text never reaches isEmail. For example,
            // "abc" fails isEmail, shows the error tip and turns the border red.
            if (TextUtils.isEmpty(text) || UiUtils.isEmail(text).not()) {
                binding.tvEmailNotBindTips.text = getString(R.string.email_address_error)
                binding.tvEmailNotBindTips.visibility = View.VISIBLE
                binding.emailContainer.setBackgroundResource(R.drawable.bg_email_address_error)
            } else {
                binding.tvEmailNotBindTips.visibility = View.INVISIBLE
                binding.emailContainer.setBackgroundResource(R.drawable.bg_email_address)
                mViewModel.send(email)
                binding.loginLoadingProgress.visibility = View.VISIBLE
                // Blocks repeat sends until a reply comes back on codeSentSubject or errorSubject,
                // which make the button clickable again.
                binding.continueButton.isClickable = false
            }
        }
        disposables.add(
          mViewModel.codeSentSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                UiUtils.showToast(requireContext(), getString(R.string.email_verify_code_success))
                binding.loginLoadingProgress.visibility = View.GONE
                binding.continueButton.isClickable = true
                // The verify screen is added on top of android.R.id.content instead of replacing
                // this one, and goes on the back stack, so Back returns here with the typed text
                // intact.
                requireActivity().supportFragmentManager.commit {
                    val loginEmailVerifyCodeFragment = LoginEmailVerifyCodeFragment()
                    loginEmailVerifyCodeFragment.arguments = bundleOf("show_skip" to mShowSkip, "EMAIL" to email)
                    // Passes the verify screen's success on to this screen's caller.
                    loginEmailVerifyCodeFragment.successCallback = {
                        this@LoginEmailFragment.onCompleteCallback?.invoke()
                    }
                    add(android.R.id.content, loginEmailVerifyCodeFragment, "LoginEmailVerifyCodeFragment")
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    addToBackStack("LoginEmailVerifyCodeFragment")
                }
            }.subscribe()
        )
        disposables.add(
          ModelMappersKt.textChanges(binding.editEmail)
            .doOnNext {
                // Each edit clears any earlier error state. The continue button is enabled at full
                // alpha only for a valid address and dimmed to 0.26 otherwise.
                binding.clearText.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                binding.continueButton.alpha = if (UiUtils.isEmail(it)) 1.0f else 0.26f
                binding.continueButton.isEnabled = UiUtils.isEmail(it)
                binding.tvEmailNotBindTips.visibility = View.INVISIBLE
                binding.emailContainer.setBackgroundResource(R.drawable.bg_email_address)

                val resId = if (it.isNotEmpty()) {
                    R.drawable.ic_login_email_address_focused
                } else {
                    R.drawable.ic_login_email_address
                }
                // setCompoundDrawables uses the drawable's current bounds, so they are set to the
                // intrinsic size first; otherwise the icon could draw with empty bounds.
                ContextCompat.getDrawable(requireContext(), resId)?.let { d ->
                    d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                    binding.editEmail.setCompoundDrawables(d, null, null, null)
                }
            }.subscribe()
        )
        disposables.add(
          mViewModel.errorSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                binding.loginLoadingProgress.visibility = View.GONE
                binding.continueButton.isClickable = true
                if (it.code == 9066) { //email not bound
                    binding.tvEmailNotBindTips.visibility = View.VISIBLE
                    binding.emailContainer.setBackgroundResource(R.drawable.bg_email_address_error)
                } else {
                    // Every other error code becomes a toast built from the server's desc and
                    // code.
                    val msg = UiTextUtils.errorMessage(requireContext(), it.desc, it.code)
                    UiUtils.showToast(requireContext(), msg)
                }
            }.subscribe()
        )
    }

    companion object {
        // Read by the Java consumer (a class-init read there); always 0.
        const val DEFAULT_VALUE = 0
        /** A static field whose read makes sure this class is initialised (the click tracker reads it). */
        @JvmField
        val initMarker: Int = 0

        /** The email login screen; showSkip puts the skip menu in place of the back arrow. */
        @JvmStatic
        fun newInstance(showSkip: Boolean): LoginEmailFragment = LoginEmailFragment().apply {
            // Uses the same "show_skip" key that mShowSkip reads.
            arguments = android.os.Bundle().apply { putBoolean("show_skip", showSkip) }
        }
    }
}
