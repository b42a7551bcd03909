/*
 * Shows a bottom-anchored dialog with one row per entry in reportItems. The host sets reportItems
 * and the callbacks before the view is created. Tapping a row passes that item's id as text to
 * onReasonSelected, and the close button only dismisses.
 */
package com.velnolor.app.ui.bookdetail

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.BookReportBinding
import app.databinding.ReportItemBinding
import app.model.InfringementReportItem
import com.velnolor.app.R

class BookInfringementReportDialog : DialogFragment() {

    companion object {
        const val DEFAULT_ID = 0
    }

    private lateinit var mBinding: BookReportBinding
    var onSubmitCallback: ((String) -> Unit)? = null
    var onReasonSelected: ((String) -> Unit)? = null
    var reportItems: List<InfringementReportItem>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

    /**
     * The layout is inflated with no parent, so the root's XML layout params are dropped, and
     * onStart sizes the window instead.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = BookReportBinding
            .bind(inflater.inflate(R.layout.book_infringement_report_dialog, null, false)).also { mBinding = it }.rootView

    override fun onStart() {
        super.onStart()
        // This needs the dialog window, which exists by onStart: it sets full width, wrapped
        // height, a transparent background and bottom gravity.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is read only once, here, so items assigned after the view exists are not shown,
        // and a null list leaves the container empty.
        reportItems?.forEach { item ->
            ReportItemBinding.bind(layoutInflater.inflate(R.layout.item_report, mBinding.dynamicItem, false)).apply {
                codeText.text = item.code
                descText.text = item.desc
                rootView.setOnClickListener { onReasonSelected?.invoke(item.id.toString()) }
            }.also { mBinding.dynamicItem.addView(it.rootView) }
        }
        mBinding.closeButton.setOnClickListener { dismiss() }
        // The empty listener makes the content clickable, so taps on it are consumed there instead
        // of reaching views behind it.
        mBinding.reportContent.setOnClickListener { }
    }
}
