/*
 * Drives a three-step email screen made of an email panel, a code panel and a password panel, and
 * shows only the email panel at first. The toolbar title comes from a code type read from the
 * arguments in onAttach, so the arguments must be set before the fragment attaches. Text-change
 * streams turn each step's button on or off. The activity-scoped BindEmailViewModel emits on
 * subjects observed on the main thread: a code emission switches the state to VERIFY_CODE and
 * starts the resend timer, a toast emission ends loading and finishes the activity, and a
 * stateSubject message resets the current step and shows an error. Every subscription is added to
 * disposables.
 */
package com.velnolor.app.ui.settings.email.bindemail

import io.reactivex.Observable
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.velnolor.app.R
import com.velnolor.app.ui.login.email.ResendCodeTimer
import com.velnolor.app.ui.search.result.FunctionConsumer
import com.velnolor.app.ui.search.result.SearchViewModelFactory
import com.velnolor.app.ui.settings.SettingsResultConsumer
import com.velnolor.app.ui.settings.email.EmailBaseFragment
import com.velnolor.app.ui.settings.email.EmailState
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import databinding.FragmentBindEmailBinding
import databinding.InputEmailLayoutBinding
import databinding.SetPwdBinding as SetPwdLayoutBinding
import app.databinding.VerifyCodeLayoutBinding
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import app.update.MiscUtils
import app.util.UiUtils
import app.book.db.UiTextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.ModelMappersKt

@SensorsDataIgnoreTrackAppViewScreen
class BindEmailOrForgotPwdFragment : EmailBaseFragment<FragmentBindEmailBinding>() {

    /**
     * Inflates with attachToRoot false, because the fragment framework adds the returned view to
     * the container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBindEmailBinding =
            FragmentBindEmailBinding.bind(
                    inflater.inflate(R.layout.fragment_bind_email, container, false))
    /**
     * These bindings are assigned in onViewCreated from the included layouts, so reading them
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var mInputEmailRoot: InputEmailLayoutBinding
    lateinit var mVerifyCodeRoot: VerifyCodeLayoutBinding

    lateinit var mSetPwdRoot: SetPwdLayoutBinding

    /**
     * Scoped to the activity, so the model outlives this fragment's view and is shared within the
     * activity; it is created on first access, which needs the fragment to be attached.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), SearchViewModelFactory(3)).get(
                BindEmailViewModel::class.java)
    }

    // The model and the three steps' bindings, as the Java click listener and state observer read them.
    fun getViewModel(): BindEmailViewModel = mViewModel
    fun getInputEmailRoot(): InputEmailLayoutBinding = mInputEmailRoot
    fun getVerifyCodeRoot(): VerifyCodeLayoutBinding = mVerifyCodeRoot
    fun getSetPwdRoot(): SetPwdLayoutBinding = mSetPwdRoot

    /**
     * These fields are exposed with JvmField for the Java helpers; pendingEmail and pendingCode
     * start empty and are not written in this class.
     */
    @JvmField
    var pendingEmail = ""
    @JvmField
    var pendingCode = ""
    /**
     * An empty value falls through to the else branch of the title selection.
     */
    @JvmField
    var codeType: String = ""
    /**
     * Started when the code step is first entered and cancelled in onDestroyView.
     */
    @JvmField
    val resendTimer = ResendCodeTimer(this, 1)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Inside run, this refers to the Bundle, hence the qualified this; a missing key gives "".
        arguments?.run {
            this@BindEmailOrForgotPwdFragment.codeType =
                    this.getString("type_key_code_type") ?: ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the resend countdown once the view is gone.
        resendTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Focuses the email field and opens the keyboard after a short delay
        disposables.add(Observable.timer(400, TimeUnit.MILLISECONDS).observeOn(
                AndroidSchedulers.mainThread()).doOnNext(FunctionConsumer(22) {
                    mInputEmailRoot.editEmail.requestFocus()
                    MiscUtils.toggleSoftInput(mInputEmailRoot.editEmail, true)
                }).subscribe())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mInputEmailRoot = binding.inputMailRoot
        mVerifyCodeRoot = binding.verifyCodeRoot
        mSetPwdRoot = binding.setPwdRoot

        // Only the email step starts visible.
        mInputEmailRoot.root.visibility = View.VISIBLE
        mVerifyCodeRoot.root.visibility = View.GONE
        mSetPwdRoot.root.visibility = View.GONE

        // The toolbar navigation and the resend link share BindEmailClickListener, told apart by
        // the second argument: DEFAULT_TYPE2, which is 0, versus 1.
        binding.toolbar.setNavigationOnClickListener(BindEmailClickListener(this, DEFAULT_TYPE2))
        // Assigning flags replaces all existing paint flags with underline alone, so anti-aliasing
        // has to be switched back on in the next line.
        mVerifyCodeRoot.resendCodeText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mVerifyCodeRoot.resendCodeText.paint.isAntiAlias = true
        mVerifyCodeRoot.resendCodeText.setOnClickListener(BindEmailClickListener(this, 1))

        // "reset_pass" and "retrieve_pass" share the reset-password title, and unknown or empty
        // codes get the same title as "bind".
        binding.toolbar.title = when (codeType) {
            "bind" -> getString(R.string.account_email_to_connect)
            "reset_pass" -> getString(R.string.account_reset_password)
            "reset_email" -> getString(R.string.email_change_email)
            "retrieve_pass" -> getString(R.string.account_reset_password)
            else -> getString(R.string.account_email_to_connect)
        }

        // Bound to the view lifecycle, so the observer detaches when the view is destroyed.
        mViewModel.stateLiveData.observe(viewLifecycleOwner, StateObserver(this, 0))

        disposables.add(ModelMappersKt.textChanges(mInputEmailRoot.editEmail).doOnNext(FunctionConsumer(23, { it: CharSequence ->
            mInputEmailRoot.clearText.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            // The clear icon shows for any non-empty text, but Send is enabled only when
            // UiUtils.isEmail accepts the text.
            mInputEmailRoot.sendCodeButton.isEnabled = UiUtils.isEmail(it)
        })).subscribe())

        disposables.add(mViewModel.codeSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(FunctionConsumer(24, {
            mInputEmailRoot.emailLoadingProgress.visibility = View.GONE
            mInputEmailRoot.sendCodeText.text = getString(R.string.email_send_code)
            mInputEmailRoot.sendCodeButton.isClickable = true
            // A later code emission while already in VERIFY_CODE, such as after a resend, resets
            // the send button but does not set the state or start the timer here.
            if (mViewModel.stateLiveData.value !== EmailState.VERIFY_CODE) {
                mViewModel.stateLiveData.value = EmailState.VERIFY_CODE
                resendTimer.start()
            }
        })).subscribe())

        disposables.add(ModelMappersKt.textChanges(mVerifyCodeRoot.editEmailCode).doOnNext(FunctionConsumer(25, { it: CharSequence ->
            mVerifyCodeRoot.continueButton.isEnabled = it.length == 5

            if (it.length < 5) {
                mVerifyCodeRoot.editEmailCode.setHighlightPaintColor(resources.getColor(R.color.colorAccent))
                mVerifyCodeRoot.editEmailCode.setTextPaintColor(resources.getColor(R.color.colorAccent))
            }
        })).subscribe())

        // Loading emissions are handled by SettingsResultConsumer, which is built with this
        // fragment.
        disposables.add(mViewModel.loadingSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(SettingsResultConsumer(this, 1)).subscribe())

        // Both doOnNext consumers run in order for each emission: the password step's loading
        // state is reset, and then the activity finishes, so any toast emission closes the screen.
        disposables.add(mViewModel.toastSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(FunctionConsumer(26, {
            mSetPwdRoot.completeLoadingProgress.visibility = View.GONE
            mSetPwdRoot.completeButton.isClickable = true
        })).doOnNext(FunctionConsumer(27, {
            requireActivity().finish()
        })).subscribe())

        // Complete is enabled for any non-empty password; no length rule is applied here.
        disposables.add(ModelMappersKt.textChanges(mSetPwdRoot.editPwd).doOnNext(FunctionConsumer(28, { it: CharSequence ->
            mSetPwdRoot.completeButton.isEnabled = it.isNotEmpty()
        })).subscribe())

        // Resets the loading state of the current step and shows the error message
        disposables.add(mViewModel.stateSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(FunctionConsumer(29, { it: app.model.Message2 ->
            when (mViewModel.stateLiveData.value) {
                EmailState.INPUT_EMAIL -> {
                    mInputEmailRoot.emailLoadingProgress.visibility = View.GONE
                    mInputEmailRoot.sendCodeText.text = getString(R.string.email_send_code)
                    mInputEmailRoot.sendCodeButton.isClickable = true

                    UiUtils.showToast(requireContext(), requireContext().errorMessage(it.desc, it.code))
                }

                EmailState.VERIFY_CODE -> {
                    mVerifyCodeRoot.continueLoadingProgress.visibility = View.GONE
                    mVerifyCodeRoot.continueButton.isClickable = true
                    // Only message code 9055 colours the code field red; other codes show just the
                    // toast.
                    if (it.code == 9055) {
                        mVerifyCodeRoot.editEmailCode.setHighlightPaintColor(Color.parseColor("#FFFF6666"))
                        mVerifyCodeRoot.editEmailCode.setTextPaintColor(Color.parseColor("#FFFF6666"))
                    }
                    UiUtils.showToast(requireContext(), requireContext().errorMessage(it.desc, it.code))
                }

                EmailState.SET_PWD -> {
                    mSetPwdRoot.completeLoadingProgress.visibility = View.GONE
                    mSetPwdRoot.completeButton.isClickable = true

                    UiUtils.showToast(requireContext(), requireContext().errorMessage(it.desc, it.code))
                }
                else -> {
                }
            }
        })).doOnError(Functions.emptyConsumer()).subscribe())
    }

    companion object {
        /**
         * Passed to the toolbar's navigation listener, where the resend link passes 1 instead.
         */
        const val DEFAULT_TYPE2 = 0
    }
}
