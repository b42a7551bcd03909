/*
 * A bottom-sheet dialog offering shelf actions: download, unlocked, filter, sort and removing
 * marks. Three arguments describe the current state and set the labels once the view is created.
 * Each action button is wired to a LibraryMoreClickListener with its own index. The five public
 * callbacks default to no-ops for the caller to set. The window is restyled in onStart, once the
 * dialog exists, to span the screen width at the bottom over a transparent background.
 */
package com.velnolor.app.ui.library.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velnolor.app.R
import databinding.LibMoreLayoutBinding

/**
 * 书架更多操作的dialog，可以过滤，排序等等。
 */
class LibraryMoreDialog : DialogFragment() {
    companion object {
        const val DEFAULT_MORE_VALUE = 0
    }

    /** view binding */
    private val binding by lazy {
        // Inflated on first access with no parent, and onCreateView hands out this root.
        LibMoreLayoutBinding.bind(layoutInflater.inflate(R.layout.lib_more_layout, null, false))
    }

    private val filter by lazy {
        arguments?.getInt("filter", DEFAULT_MORE_VALUE) ?: DEFAULT_MORE_VALUE
    }

    private val sort by lazy {
        // Unlike the other arguments, sort falls back to 10. The label code shows 10 as default
        // order, because only 11 and 12 are named there.
        arguments?.getInt("sort", 10) ?: 10
    }

    /**
     * Number of marked items. It decides whether the remove-mark row shows and whether its label
     * is singular.
     */
    private val markCount by lazy {
        arguments?.getInt("mark_count", DEFAULT_MORE_VALUE) ?: DEFAULT_MORE_VALUE
    }

    /**
     * JvmField exposes these as plain public fields, so Java callers assign them directly without
     * setters.
     */
    @JvmField var onOpenDownLoad: () -> Unit = {}
    @JvmField var onOpenUnlocked: () -> Unit = {}
    @JvmField var onFilter: () -> Unit = {}
    @JvmField var onSort: () -> Unit = {}
    @JvmField var onRemoveMark: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the BottomDialog theme and closes when the user taps outside it.
        return Dialog(requireContext(), R.style.BottomDialog).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Both the window background and the decor view are cleared, so no default frame
            // colour shows behind the layout.
            decorView.setBackgroundColor(0)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a filter value of 1 reads as updated today. A 0, or anything else, reads as all.
        binding.filterText.text = if (filter == 1) {
            getString(R.string.library_filter_updated_today)
        } else {
            getString(R.string.library_filter_all)
        }

        // For example, sort 11 shows recent reading, 12 shows time updated, and the fallback 10
        // shows default.
        binding.sortText.text = when (sort) {
            11 -> getString(R.string.library_sort_recent_reading)
            12 -> getString(R.string.library_sort_time_updated)
            else -> getString(R.string.library_sort_default)
        }

        // With zero marks, which is also the default when the argument is missing, the remove-mark
        // row is hidden.
        binding.removeMark.visibility = if (markCount > 0) View.VISIBLE else View.GONE

        // Exactly one mark takes the singular string. Two or more take the plural, and zero never
        // shows because the row is gone.
        binding.removeMarkText.text = if (markCount == 1) {
            getString(R.string.library_remove_mark)
        } else {
            getString(R.string.library_remove_marks)
        }

        // Each button calls back, then the dialog closes (LibraryMoreClickListener).
        binding.downloadButton.setOnClickListener(LibraryMoreClickListener(this, 0))
        binding.unlockedButton.setOnClickListener(LibraryMoreClickListener(this, 1))
        binding.filterButton.setOnClickListener(LibraryMoreClickListener(this, 2))
        binding.sortButton.setOnClickListener(LibraryMoreClickListener(this, 3))

        // Cancel only dismisses and calls none of the callbacks.
        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        // Hooked up regardless of markCount, but a GONE row receives no taps.
        binding.removeMark.setOnClickListener(LibraryMoreClickListener(this, 5))
    }
}
