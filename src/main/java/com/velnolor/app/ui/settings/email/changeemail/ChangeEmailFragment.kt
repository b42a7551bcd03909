/*
 * Runs a two-step flow for changing the account email: an address step (inputMailRoot) and a code
 * step (verifyCodeRoot), switched by the view model's stateLiveData. onAttach reads the code type
 * from the arguments first. onViewCreated then binds both steps, registers the click listeners and
 * the state observer, and subscribes to the view model's subjects for the current address, the
 * sent code, the verify result and errors. Every emission updates the views on the main thread.
 * The @JvmField fields and the two binding references are the state that ChangeEmailClickListener
 * and StateObserver read and write, so they must be set before those listeners fire.
 */
package com.velnolor.app.ui.settings.email.changeemail

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.util.UiUtils
import com.velnolor.app.R
import com.velnolor.app.ui.login.email.ResendCodeTimer
import com.velnolor.app.ui.search.result.SearchViewModelFactory
import com.velnolor.app.ui.settings.email.EmailBaseFragment
import com.velnolor.app.ui.settings.email.EmailState
import com.velnolor.app.ui.settings.email.bindemail.StateObserver
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.velnolor.app.ui.settings.email.changeemail.ChangeEmailBinding
import databinding.InputEmailLayoutBinding as InputEmailRoot
import app.databinding.VerifyCodeLayoutBinding
import app.util.ModelMappersKt
import io.reactivex.android.schedulers.AndroidSchedulers
import app.book.db.UiTextUtils

@SensorsDataIgnoreTrackAppViewScreen
class ChangeEmailFragment : EmailBaseFragment<ChangeEmailBinding>() {

    /**
     * Scoped to the activity, so other fragments in the same activity get this instance; being
     * lazy, it is created on first use, which must come after attach because requireActivity
     * throws before it.
     */
    val mViewModel: ChangeEmailViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            SearchViewModelFactory(4)
        ).get(ChangeEmailViewModel::class.java)
    }
    fun getViewModel(): ChangeEmailViewModel = mViewModel

    private var currentError = ""
    private var currentMail = ""
    lateinit var mInputEmailRoot: InputEmailRoot
    lateinit var mVerifyCodeRoot: VerifyCodeLayoutBinding
    /**
     * Replaced in onAttach; with no arguments it keeps "reset_email", but with arguments missing
     * the key it becomes "".
     */
    private var operationType = "reset_email"
    private var emailCode = ""
    /**
     * Started when the first code-sent event moves the flow to the code step, and cancelled in
     * onDestroyView; resendTimer points to this same object.
     */
    val resentTimer = ResendCodeTimer(this, 2)

    // The state the Java click listener and state observer read and write: the two step
    // bindings (the same as mInputEmailRoot and mVerifyCodeRoot), the user's address, the new
    // address typed, the code type, the code typed and the resend countdown.
    lateinit var inputEmailRoot: InputEmailRoot
    lateinit var verifyCodeRoot: VerifyCodeLayoutBinding
    @JvmField
    var userEmail = ""
    @JvmField
    var emailDraft = ""
    @JvmField
    var codeType = "reset_email"
    @JvmField
    var pendingCode = ""
    @JvmField
    val resendTimer = resentTimer

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onViewCreated, so codeType is set before any listener that reads it
        // is registered.
        arguments?.let {
            operationType = it.getString("type_key_code_type") ?: ""
            codeType = operationType
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown once the view is gone; a new one starts only from a later code-sent
        // event.
        resentTimer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mInputEmailRoot = binding.inputMailRoot
        mVerifyCodeRoot = binding.verifyCodeRoot
        inputEmailRoot = mInputEmailRoot
        verifyCodeRoot = mVerifyCodeRoot
        // The flow opens on the address step with the code step hidden.
        mInputEmailRoot.root.visibility = View.VISIBLE
        mVerifyCodeRoot.root.visibility = View.GONE
        binding.toolbar.setNavigationOnClickListener(ChangeEmailClickListener(this, 0))
        // Assigning the flags replaces all paint flags, including anti-aliasing, so the next line
        // sets it again.
        mVerifyCodeRoot.resendText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mVerifyCodeRoot.resendText.paint.isAntiAlias = true

        mVerifyCodeRoot.resendText.setOnClickListener(ChangeEmailClickListener(this, 1))
        // Bound to viewLifecycleOwner, so the observer stops with this view and is not added twice
        // when the view is recreated.
        mViewModel.stateLiveData.observe(viewLifecycleOwner, StateObserver(this, 1))
        compositeDisposable.add(mViewModel.emailSentSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val originalMail = it.email
                this@ChangeEmailFragment.currentMail = originalMail
                userEmail = originalMail
                // Show only the part of the current address from "@" on
                mInputEmailRoot.emailSuffix.text =
                    originalMail.subSequence(originalMail.indexOf("@"), originalMail.length).toString()
            }.subscribe())
        // Both watchers check the other field's current text, so nextButton is enabled only while
        // both fields are non-empty, whichever one changed last.
        compositeDisposable.add(ModelMappersKt.textChanges(mInputEmailRoot.editCurrentEmail).doOnNext {
            mInputEmailRoot.nextButton.isEnabled =
                it.isNotEmpty() && mInputEmailRoot.editNewEmail.text.toString().isNotEmpty()
        }.subscribe())
        compositeDisposable.add(ModelMappersKt.textChanges(mInputEmailRoot.editNewEmail).doOnNext {
            mInputEmailRoot.nextButton.isEnabled =
                it.isNotEmpty() && mInputEmailRoot.editCurrentEmail.text.toString().isNotEmpty()
        }.subscribe())
        // A sent code resets the loading UI; the switch to VERIFY_CODE and the timer start happen
        // only on the first send, so a resend while already on the code step changes neither.
        compositeDisposable.add(mViewModel.codeSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mInputEmailRoot.emailLoadingProgress.visibility = View.GONE
                mInputEmailRoot.nextButton.isClickable = true
                mInputEmailRoot.sendCodeButton.text = getString(R.string.email_send_code)
                mInputEmailRoot.editBackground.setBackgroundResource(R.drawable.bg_email_edit)
                if (mViewModel.stateLiveData.value != EmailState.VERIFY_CODE) {
                    mViewModel.stateLiveData.value = EmailState.VERIFY_CODE
                    resentTimer.start()
                }
            }.subscribe())

        // Confirm is enabled only at exactly five characters, e.g. four or six leave it disabled.
        compositeDisposable.add(ModelMappersKt.textChanges(mVerifyCodeRoot.editEmailCode).doOnNext {
            mVerifyCodeRoot.confirmButton.isEnabled = it.length == 5
            // Going below five characters restores the accent colour, which clears the red marking
            // set in the error handler.
            if (it.length < 5) {
                mVerifyCodeRoot.editEmailCode.setHighlightPaintColor(
                    resources.getColor(
                        R.color.colorAccent
                    )
                )
                mVerifyCodeRoot.editEmailCode.setTextPaintColor(
                    resources.getColor(
                        R.color.colorAccent
                    )
                )
            }
        }.subscribe())
        compositeDisposable.add(
            mViewModel.verifyResult.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // A successful verify ends the whole activity, not just this fragment.
                    UiUtils.showToast(requireContext(), getString(R.string.email_change_success))
                    requireActivity().finish()
                }.subscribe())
        compositeDisposable.add(mViewModel.errorResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The error is routed by the current step; in any other state it is dropped
                // without a message.
                when (mViewModel.stateLiveData.value) {
                    EmailState.VERIFY_CODE -> {
                        // Hides the progress and makes the button clickable again, so the user can
                        // retry after the toast.
                        mVerifyCodeRoot.continueLoadingProgress.visibility = View.GONE
                        mVerifyCodeRoot.confirmButton.isClickable = true
                        // This error code marks the entered code in red
                        if (it.errorCode == 9055) {
                            mVerifyCodeRoot.editEmailCode.setHighlightPaintColor(Color.parseColor("#FFFF6666"))
                            mVerifyCodeRoot.editEmailCode.setTextPaintColor(Color.parseColor("#FFFF6666"))
                        }
                        UiUtils.showToast(requireContext(), UiTextUtils.errorMessage(requireContext(), it.errorDesc, it.errorCode))

                    }
                    EmailState.INPUT_EMAIL -> {
                        // The address step also restores the send-code label, matching the reset
                        // done on a successful send.
                        mInputEmailRoot.emailLoadingProgress.visibility = View.GONE
                        mInputEmailRoot.nextButton.isClickable = true
                        mInputEmailRoot.sendCodeButton.text = getString(R.string.email_send_code)
                        UiUtils.showToast(requireContext(), UiTextUtils.errorMessage(requireContext(), it.errorDesc, it.errorCode))
                    }
                    else -> {
                    }
                }
            }.subscribe())
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChangeEmailBinding {
        // Inflated without attaching to the container, since the fragment manager adds the root
        // view itself.
        return ChangeEmailBinding.bind(
            inflater.inflate(
                R.layout.fragment_change_email,
                container,
                false
            )
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The marker the shared Java observer and listener read before they act; always 0. */
        @JvmField
        val initMarker = 0
    }


}
