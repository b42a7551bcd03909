/*
 * Presents a bottom-anchored report dialog in which the user picks one of five radio reasons and
 * submits it. onCreateDialog builds the id-to-label and id-to-code maps, and onViewCreated wires
 * the buttons against them. Submit reports the chosen code through onReasonSelected, marks
 * isSubmitted and dismisses. When the dialog is opened for a chapter, the other-issues text and
 * the contact line are hidden.
 */
package com.velnolor.app.ui.bookdetail

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.databinding.BookReportDialogBinding
import com.velnolor.app.R

class BookReportDialog : DialogFragment() {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Read lazily from the arguments' is_report_chapter flag, and false when no arguments were
     * given.
     */
    private val isReportChapter by lazy {
        arguments?.getBoolean("is_report_chapter", false) ?: false
    }
    lateinit var mBinding: BookReportDialogBinding
    var onSubmitCallback: ((String) -> Unit)? = null
    var onReasonSelected: ((String) -> Unit)? = null
    /**
     * Set to true by the submit button, which lets a host tell a submit apart from a dismissal
     * through close.
     */
    var isSubmitted: Boolean = false
    var reportTypeLabels: Map<Int, String>? = null
    var reportTypeCodes: Map<Int, Int>? = null
    var onReportListener: ((Boolean) -> Unit)? = null
    /** Set on the first reason picked, when the submit button takes its active background. */
    @JvmField var submitEnabled: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The maps are built here rather than at construction because getString needs an attached
        // context, so both maps stay null until then.
        reportTypeLabels = mapOf(
                R.id.book_report_type1 to getString(R.string.book_report_content1),
                R.id.book_report_type2 to getString(R.string.book_report_content2),
                R.id.book_report_type3 to getString(R.string.book_report_content3),
                R.id.book_report_type4 to getString(R.string.book_report_content4),
                R.id.book_report_type5 to getString(R.string.book_report_content5)
        )
        // The fifth reason maps to 100, not 5, so checking book_report_type5 and submitting sends
        // 100 as text.
        reportTypeCodes = mapOf(
                R.id.book_report_type1 to 1,
                R.id.book_report_type2 to 2,
                R.id.book_report_type3 to 3,
                R.id.book_report_type4 to 4,
                R.id.book_report_type5 to 100
        )
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = BookReportDialogBinding
            .bind(inflater.inflate(R.layout.book_report_dialog, null, false)).also { mBinding = it }.rootView

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.closeButton.setOnClickListener { dismiss() }
        // With no radio checked, the lookup gives null and onReasonSelected is skipped, but
        // isSubmitted is still set and the dialog still closes.
        mBinding.submitButton.setOnClickListener {
            // This sends the checked button's code from reportTypeCodes as text.
            reportTypeCodes?.get(mBinding.reasonGroup.checkedRadioButtonId)?.let { onReasonSelected?.invoke(it.toString()) }
            isSubmitted = true
            // This permits dismissal even after the host's state has been saved.
            dismissAllowingStateLoss()
        }
        // Submit is enabled for any checked id other than DEFAULT_ID.
        mBinding.reasonGroup.setOnCheckedChangeListener { _, checkedId ->
            mBinding.submitButton.isEnabled = checkedId != DEFAULT_ID
        }

        // The support address is inserted into the formatted text, and the span below colours from
        // its first occurrence to the end of the string.
        val s = getString(R.string.report_email).format("support@company.example")
        mBinding.reportDiaOtherEmail.text = SpannableStringBuilder(s).apply {
            // The colour is skipped when the fragment has no context.
            context?.let {
                setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(it, R.color.colorAccent)),
                        s.indexOf("support@company.example", ignoreCase = false),
                        s.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Chapter reports hide both the other-issues text and the email line.
        if (isReportChapter) {
            mBinding.reportDiaOtherIssues.visibility = View.GONE
            mBinding.reportDiaOtherEmail.visibility = View.GONE
        }
    }
}
