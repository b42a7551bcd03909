/*
 * Shows a non-cancelable dialog, 82% of the screen wide, that offers ways to get vouchers on
 * leaving the reader. Flags and ids are read lazily from the fragment arguments. initView first
 * hands Tapjoy the activity, then fetches the "Missions" placement and asks it for content only
 * while Tapjoy is connected. It then wires the five buttons to ExitDialogClickListener, each with
 * its own index from 0 to 4. Callers set the public callback fields to react to those actions.
 */
package com.velnolor.app.ui.reader.dialog.exit

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R
import com.tapjoy.TJPlacement
import com.tapjoy.Tapjoy
import databinding.ExitGetVouchersDialogBinding
import com.velnolor.app.ui.payment.LoadingDialog

class ExitGetVouchersDialog : BaseBindingDialogFragment<ExitGetVouchersDialogBinding>() {

  /**
   * Defaults to false when there are no arguments or no such key, which keeps the watch-ads button
   * hidden.
   */
  private val showWatchAds by lazy {
    arguments?.getBoolean("showWatchAds", false) ?: false
  }
  @JvmField
  val chapterId = lazy {
    arguments?.getString("chapterId", "") ?: ""
  }
  @JvmField
  val chapterCode = lazy {
    // Missing arguments or key yield INITIAL_VALUE, which is 0.
    arguments?.getInt("chapterCode", INITIAL_VALUE) ?: INITIAL_VALUE
  }
  @JvmField
  val bookId = lazy {
    arguments?.getString("bookId", "") ?: ""
  }

  /**
   * Assigned only in initView; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var offerwallPlacement: TJPlacement
  @JvmField
  var isOfferwallReady = false

  /**
   * Built on first access and needs an attached context, because requireContext throws otherwise.
   */
  val mLoadingDialog by lazy {
    LoadingDialog(requireContext()).apply {
      message = getString(R.string.loading_message)
    }
  }

  /** The loading dialog under the name the offerwall callbacks dismiss it by. */
  val loadingDialog: LoadingDialog
    get() = mLoadingDialog

  @JvmField
  var onRewardCallback: (() -> Unit)? = null
  @JvmField
  var onCancelCallback: (() -> Unit)? = null
  @JvmField
  var onCompleteCallback: (() -> Unit)? = null

  @JvmField
  var onDismissCallback: (() -> Unit)? = null
  var onWatchAdsClick: (() -> Unit)? = null
  var onTopUpClick: (() -> Unit)? = null
  var onExitClick: (() -> Unit)? = null
  var onCloseClick: (() -> Unit)? = null

  override fun initView() {
    // We need to pass the Activity.
    Tapjoy.setActivity(requireActivity())
    // If Tapjoy is not connected at this point, no content request is made here.
    offerwallPlacement =
      Tapjoy.getPlacement("Missions", OfferwallPlacementListener(this, 0))
    if (Tapjoy.isConnected()) {
      offerwallPlacement.requestContent()
    }

    binding.exitGetVouchersAds.isVisible = showWatchAds

    // All five buttons share one listener class; the second argument (0 to 4) tells them apart.
    binding.startGems.setOnClickListener(ExitDialogClickListener(this, 0))

    binding.startVouchers.setOnClickListener(ExitDialogClickListener(this, 1))

    binding.exitGetVouchersAds.setOnClickListener(ExitDialogClickListener(this, 2))

    binding.exitDialogCancel.setOnClickListener(ExitDialogClickListener(this, 3))

    binding.showOffers.setOnClickListener(ExitDialogClickListener(this, 4))

  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExitGetVouchersDialogBinding {
    val layout = inflater.inflate(R.layout.exit_get_vouchers_dialog, container, false)
    return ExitGetVouchersDialogBinding.bind(layout)
  }

  override fun onStart() {
    super.onStart()
    dialog?.apply {
      // Together with the next line, this stops both the back key and outside taps from dismissing
      // the dialog.
      setCancelable(false)
      setCanceledOnTouchOutside(false)
      val metrics = resources.displayMetrics
      window?.run {
        // For example, a 1080-pixel-wide screen gives 1080 × 0.82 = 885.6, which truncates to 885
        // pixels.
        val width = (metrics.widthPixels * 0.82F).toInt()
        setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
      }
      window?.setGravity(Gravity.CENTER)
    }
  }

  companion object {
    const val INITIAL_VALUE: Int = 0
  }
}
