/*
 * Bottom-sheet dialog for reporting an issue. It shows the string passed under the "text"
 * argument, shows a live character count for the report field, and cuts the text back to 500
 * characters. Submit clicks go to ReaderSettingClickListener with code 14. The window is sized and
 * placed in onStart, after the dialog has been created.
 */
package com.velnolor.app.ui.reader

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import textchanges.TextChangeObservable

import com.velnolor.app.BaseBindingDialogFragment
import com.velnolor.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

import app.databinding.IssueReportFragBinding

@SensorsDataIgnoreTrackAppViewScreen
class IssueReportDialog : BaseBindingDialogFragment<IssueReportFragBinding>() {

    companion object {
        // Read by the Java listeners (a class-init read there); always 0.
        const val DEFAULT_INDEX = 0
        const val ZERO_INDEX = 0
    }

    /**
     * Read once, on first use; a missing bundle or key gives an empty string.
     */
    private val text: String by lazy {
        arguments?.getString("text").orEmpty()
    }

    /**
     * Maps each issue-type view id to its numeric type code, e.g. report_issue_type_5 to 5.
     */
    @JvmField
    val issueTypeMap = mapOf(
        R.id.report_issue_type_1 to 1,
        R.id.report_issue_type_2 to 2,
        R.id.report_issue_type_3 to 3,
        R.id.report_issue_type_5 to 5,
        R.id.report_issue_type_6 to 6
    )

    @JvmField
    var submitListener: ((Int, String) -> Unit)? = null

    /**
     * attachToRoot is false, so the view is not added to container here.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IssueReportFragBinding {
        return IssueReportFragBinding.bind(
            inflater.inflate(R.layout.issue_report_frag, container, false)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetEditStyle).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width, only as tall as its content, with a transparent window background and pinned
        // to the bottom edge.
        dialog?.window
            ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun initView() {

    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contentText.setText(text)
        binding.submit.setOnClickListener {
            ReaderSettingClickListener(this, 14).onClick(it)
        }

        TextChangeObservable(binding.reportIssueContent, 0)
            .doOnNext { event ->
                val content = event.editable
                // Shows the current length, in the accent colour when there is text and in grey
                // when the field is empty.
                binding.countText.text = (content?.length ?: 0).toString()
                binding.countText.setTextColor(
                    if (!content.isNullOrEmpty()) {
                        ContextCompat.getColor(requireContext(), R.color.colorAccent)
                    } else {
                        Color.parseColor("#898989")
                    }
                )
            }
            // Text longer than 500 characters is cut back to 500
            .filter { (it.editable?.length ?: 0) > 500 }
            .doOnNext { event ->
                binding.countText.text = "500"
                val content = event.editable
                if (content != null) {
                    content.delete(500, content.length)
                }
            }
            .subscribe()
    }
}
