/*
 * Drives the step where a user types an emailed verification code. It reads the target email and a
 * show_skip flag from its arguments, starts a resend countdown, sets click listeners and
 * subscribes to view-model streams. A success event on showSkipSubject records analytics, clears
 * stored books and chapters, sets RESULT_OK, opens the intent's deep link and runs
 * successCallback, then either pops the back stack or finishes the activity. An error event on
 * errorSubject hides the progress bar, shows a resolved message and records a failed login. Each
 * subscription shown goes into disposables, and the countdown is cancelled when the view is
 * destroyed.
 */
package com.velnolor.app.ui.login.email

import app.model.Message2
import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.velnolor.app.ui.main.AppViewModelFactory
import app.framework.common.ui.reader_group.payment.epoxy_models.TrackingClickListener
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.library.Function1Consumer
import app.databinding.LoginEmailVerifyCodeBinding
import app.deeplink.DeepLinkRouter
import errors.ErrorMessages
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.AppUtils
import group.deny.velnolor.injection.AppInjection
import app.update.MiscUtils
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.widget.textChanges
import text.StringUtils
import app.util.UiUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.ModelMappersKt

class LoginEmailVerifyCodeFragment : BaseBindingFragment<LoginEmailVerifyCodeBinding>() {

  /**
   * Analytics source: the launching intent's data URI as a string, or "other" when the intent has
   * no data. It is evaluated once, on first use, and needs an attached activity at that point.
   */
  private val source by lazy {
    requireActivity().intent.data?.toString() ?: "other"
  }

  companion object {
    // Read by the Java consumer (a class-init read there); always 0.
    const val DEFAULT_COUNT = 0
    /** A static field whose read makes sure this class is initialised (the click tracker reads it). */
    @JvmField
    val initMarker: Int = 0

    // Read by the Java listeners (a class-init read there); always 0.
    const val DEFAULT_INDEX = 0

    const val DEFAULT_RESULT = 0

  }

  private val mViewModel: EmailLoginViewModel by viewModels { AppViewModelFactory }

  /**
   * Missing arguments and a missing key both give false, which keeps the normal toolbar and makes
   * success finish the activity.
   */
  private val mShowSkip by lazy {
    arguments?.getBoolean("show_skip", false) ?: false
  }

  /**
   * Optional hook run on success after the deep link is opened and before the activity is finished
   * or the back stack is popped.
   */
  var successCallback: (() -> Unit)? = null

  // A Lazy field, as the Java click listener reads it (email.getValue()).
  @JvmField
  val email: Lazy<String> = lazy {
    // Gives an empty string when the arguments or the EMAIL key are absent.
    arguments?.getString("EMAIL", "") ?: ""
  }

  @JvmField
  val resendTimer = ResendCodeTimer(this)

  /** The view model as a Lazy field, as the Java click listener reads it. */
  @JvmField
  val viewModel: Lazy<EmailLoginViewModel> = lazy { mViewModel }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginEmailVerifyCodeBinding {
    return LoginEmailVerifyCodeBinding.bind(
        inflater.inflate(R.layout.fragment_login_email_verify_email, container, false))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    resendTimer.cancel()
  }

  override fun onResume() {
    super.onResume()
    // Waits 400 ms, then on the main thread focuses the code field and shows the keyboard. The
    // subscription joins disposables so it is handled with the others.
    val timer = Observable.timer(400L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).doOnNext(// 切换至主线程执行
        Function1Consumer(22) {
          binding.editEmailCode.requestFocus()
          MiscUtils.toggleSoftInput(binding.editEmailCode, true)
        }).subscribe()
    disposables.add(timer)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.layoutContent.setOnClickListener(
        TrackingClickListener(5))
    // In skip mode the back arrow is removed and the login menu takes its place, with item clicks
    // handled by MenuItemClickListener.
    if (mShowSkip) {
      binding.toolbar.navigationIcon = null
      binding.toolbar.inflateMenu(R.menu.login_menu)
      binding.toolbar.setOnMenuItemClickListener(MenuItemClickListener(this, 0))
    }

    // Assigning UNDERLINE_TEXT_FLAG replaces every other paint flag, so anti-aliasing has to be
    // switched back on in the next line.
    binding.tvResendCode.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    binding.tvResendCode.paint.isAntiAlias = true

    resendTimer.start()

    binding.tvResendCode.setOnClickListener(
        EmailVerifyCodeClickListener(this, 0)
    )
    binding.toolbar.setNavigationOnClickListener(
        EmailVerifyCodeClickListener(this, 1)
    )

    binding.btnConfirm.setOnClickListener(
        EmailVerifyCodeClickListener(this, 2)
    )

    // Success path. The button is made clickable again and the progress bar hidden before any
    // navigation happens.
    disposables.add(mViewModel.showSkipSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(Function1Consumer(23) {
      SensorsAnalytics.loginSuccess()
      AppInjection.getApiClient()?.let {
        SensorsAnalytics.bindUser(requireContext(), it.userId)
      }

      SensorsAnalytics.trackLogin(
          "email",
          source,
          true, null
      )
      AppUtils.clearAllBooksAndChaptersCompat(requireContext())
      binding.btnConfirm.isClickable = true
      binding.loginLoadingProgress.visibility = View.GONE
      UiUtils.showToast(requireContext(), getString(R.string.sign_in_successful))
      activity?.setResult(Activity.RESULT_OK)
      // A data URI is routed only when the activity was launched with one, and only after
      // RESULT_OK is set.
      requireActivity().intent.data?.let {
        DeepLinkRouter.openUri(requireContext(), it)
      }
      // successCallback hands the login back to the login screen; in skip mode the activity stays
      // open, so the keyboard is hidden; otherwise the activity finishes with RESULT_OK already set.
      successCallback?.invoke()
      if (mShowSkip) {
        requireActivity().supportFragmentManager.popBackStack()
        MiscUtils.toggleSoftInput(binding.editEmailCode, false)
      } else {
        requireActivity().finish()
      }
    }).subscribe()
    )

    // Runs on every text change, including the current value emitted on subscribe, so an empty
    // field starts with the button disabled.
    disposables.add(binding.editEmailCode.textChanges().doOnNext(Function1Consumer(24) { text: Any? -> val it = text as CharSequence
      binding.tvCodeErrorTips.visibility = View.GONE
      binding.btnConfirm.isClickable = true
      // Only exactly five characters enable the button at full opacity. Four characters give alpha
      // 0.26 and a disabled button, and six would also disable it. The colours reset to
      // color_333333 only below five, which undoes the red set by the error path.
      binding.btnConfirm.alpha = if (it.length == 5) 1f else 0.26f
      binding.btnConfirm.isEnabled = it.length == 5
      if (it.length < 5) {
        binding.editEmailCode.setHighlightPaintColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_333333
            )
        )
        binding.editEmailCode.setTextPaintColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_333333
            )
        )
      }
    }).subscribe()
    )
    disposables.add(
        mViewModel.errorSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(Function1Consumer(25) { error: Any? -> val it = error as Message2
          binding.loginLoadingProgress.visibility = View.GONE
          binding.btnConfirm.isClickable = true
          // Only error code 9064 shows the tips and turns the field's text and highlight red.
          // Every error still hides the progress bar and gets a toast.
          if (it.code == 9064) {
            binding.tvCodeErrorTips.visibility = View.VISIBLE
            binding.editEmailCode.setHighlightPaintColor(Color.parseColor("#FFFF6666"))
            binding.editEmailCode.setTextPaintColor(Color.parseColor("#FFFF6666"))
          }
          UiUtils.showToast(
              requireContext(),
              ErrorMessages.resolve(requireContext(), it.desc, it.code)
          )
          // "n~" for codes -2 and -1, "s~" for all other codes
          val failReason = when (it.code) {
            -2 -> StringUtils.concat("n~", it.code)
            -1 -> StringUtils.concat("n~", it.code)
            else -> StringUtils.concat("s~", it.code)
          }
          // Records the failed login with the same "email" method and source as the success path,
          // plus the prefixed code. For example, -1 takes the "n~" prefix and 500 takes "s~".
          SensorsAnalytics.trackLogin(
              "email",
              source,
              false, failReason)
        }).subscribe()
    )
  }

}
