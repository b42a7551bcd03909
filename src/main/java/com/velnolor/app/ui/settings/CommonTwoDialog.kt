/*
 * Builds a two-button confirmation dialog. Its title, message, button texts and left-button look
 * come from its arguments bundle, each with a fallback. initView fills the views and gives the
 * left and right buttons a CommonTwoDialogClickListener built with this dialog and index 0 or 1.
 * onStart then sizes the window.
 */
package com.velnolor.app.ui.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R
import com.velnolor.app.ui.settings.CommonTwoBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class CommonTwoDialog : BaseBindingDialogFragment<CommonTwoBinding>() {

    @JvmField
    var leftClickListener: (() -> Unit)? = null
    @JvmField
    var rightClickListener: (() -> Unit)? = null

    /** The left (negative) button's action, under the name other screens set it by. */
    var onNegativeClick: (() -> Unit)?
        get() = leftClickListener
        set(value) { leftClickListener = value }

    /** The right (positive) button's action, under the names other screens set it by. */
    var onPositiveClick: (() -> Unit)?
        get() = rightClickListener
        set(value) { rightClickListener = value }

    /**
     * This is a second alias for the right action, so assigning it overwrites whatever
     * onPositiveClick set.
     */
    var positiveListener: (() -> Unit)?
        get() = rightClickListener
        set(value) { rightClickListener = value }

    /**
     * These values are lazy, so the arguments are read on first use in initView. A default passed
     * to getString applies only when arguments exist; with no arguments the title is null rather
     * than the tips string.
     */
    private val title: String? by lazy {
        arguments?.getString("dialog_title", context?.resources?.getString(R.string.tips))
    }
    private val content: String? by lazy {
        arguments?.getString("dialog_content", "")
    }
    private val leftContent: String? by lazy {
        arguments?.getString("left_content", context?.resources?.getString(R.string.cancel_cap))
    }
    private val rightContent: String? by lazy {
        arguments?.getString("right_content", context?.resources?.getString(R.string.confirm_cap))
    }
    /**
     * getInt returns the drawable default for a missing key, so this is null only when there are
     * no arguments.
     */
    private val leftBtnStyle: Int? by lazy {
        arguments?.getInt("left_btn_style", R.drawable.bg_stroke_605c64_20)
    }
    private val leftTextColor: Int? by lazy {
        // The default DEFAULT_VALUE (0) tells initView to leave the layout's own text color.
        arguments?.getInt("left_text_color", DEFAULT_VALUE)
    }

    override fun createBinding(inflater: LayoutInflater,
                               container: ViewGroup?): CommonTwoBinding {
        return CommonTwoBinding.bind(
                inflater.inflate(R.layout.dialog_common_two_layout, container, false))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    override fun initView() {
        binding.titleText.text = title
        binding.contentText.text = content
        binding.leftButton.text = leftContent
        binding.rightButton.text = rightContent
        leftBtnStyle?.let {
            binding.leftButton.setBackgroundResource(it)
        }
        // A color of 0 skips setTextColor. A null color passes this check, but let then does
        // nothing, so only a stored non-zero color is applied.
        if (leftTextColor == null || leftTextColor != 0) {
            leftTextColor?.let {
                binding.leftButton.setTextColor(it)
            }
        }
        binding.leftButton.setOnClickListener(CommonTwoDialogClickListener(this, 0))
        binding.rightButton.setOnClickListener(CommonTwoDialogClickListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
        // For example, a 1080 px wide screen gives 896.4, which toInt truncates to 896.
        val width = requireContext().resources.displayMetrics.widthPixels * 0.83f

        // The safe calls skip sizing if there is no dialog or window yet.
        dialog?.window?.setLayout(width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
