/*
 * Builds a panel with two rows of options, status and sort, from a SearchFilter, and shows it in a
 * popup above an anchor view. setData fills both rows and puts a default option with id
 * DEFAULT_INDEX first in each. Taps only stage a choice in statusChoice or sortChoice. sortButton
 * copies the staged choices into statusFilter and sortFilter and calls the submit listener, while
 * statusButton drops them and restores each row from the applied filters. Either button sets
 * visibility to GONE, and the setVisibility override turns that into dismissing the popup, so
 * setData has to run before show, whose restore walks the rows setData built.
 */
package com.velnolor.app.ui.home.tag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import callback.BookClickListener
import com.velnolor.app.R
import databinding.FilterLayoutBinding
import app.databinding.FilterSearchItemBinding
import model.SearchStatusItem as FilterOption
import domain.SearchFilter
import app.model.SortItem as SortOption
import elritix.io.component.widget.FlowLayout

class FilterLayout(context: Context) : FrameLayout(context, null, 0) {

    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * Label of the leading status option; updateSelection also selects any option whose text
     * equals this label or filterDefault.
     */
    private val filterAll: String by lazy { context.getString(R.string.search_filter_all) }
    private val filterDefault: String by lazy { context.getString(R.string.search_filter_default) }
    private val binding: FilterLayoutBinding
    /**
     * Staged status choice as (id, label), null when the default option is picked; only
     * submitFilters copies it into statusFilter.
     */
    private var statusChoice: Pair<Int, String>? = null
    private var sortChoice: Pair<Int, String>? = null

    /**
     * The fields declared after this block are initialised after it runs, so this block must not
     * assign them.
     */
    init {
        binding = inflateAndBind()
        // Routes a tap on any status option view to onStatusClick; the sort row does the same
        // through onSortClick.
        binding.filterStatus.setItemClickListener { _, view, _ -> onStatusClick(view) }
        binding.filterSort.setItemClickListener { _, view, _ -> onSortClick(view) }
        binding.sortButton.setOnClickListener { submitFilters() }
        binding.statusButton.setOnClickListener { resetFilters() }
        binding.resetButton.setOnClickListener { }
    }

    private var submitListener: ((Boolean, Pair<Int, String>?, Pair<Int, String>?, Pair<Int, String>?) -> Unit)? = null
    private var pendingFilter: Pair<Int, String>? = null
    private var statusFilter: Pair<Int, String>? = null
    private var sortFilter: Pair<Int, String>? = null
    private var selectedFilter: Pair<Int, String>? = null


    /**
     * A tap on the selected option puts the row back on its default option and stages null,
     * keeping sortFilter. Any other tap deselects the row, selects only the tapped view and stages
     * its (tag, label). Example: tapping an option with tag 7 stages (7, label); tapping it again
     * stages null.
     */
    private fun onSortClick(view: View) {
        if (view.isSelected) {
            updateSelection(filterType = 3, reset = false)
            sortChoice = null
        } else {
            binding.filterSort.clearSelection()
            view.isSelected = true
            sortChoice = null
            (view as TextView).apply {
                // The tag is the option id set by setData, so the default option, whose id is
                // DEFAULT_INDEX, stages nothing.
                if (view.tag as Int != DEFAULT_INDEX)
                    sortChoice = Pair(view.tag as Int, view.text.toString())
            }
        }
    }

    private fun onStatusClick(view: View) {
        if (view.isSelected) {
            updateSelection(filterType = 2, reset = false)
            statusChoice = null
        } else {
            binding.filterStatus.clearSelection()

            view.isSelected = true
            statusChoice = null
            (view as TextView).apply {
                if (view.tag as Int != DEFAULT_INDEX)
                    statusChoice = Pair(view.tag as Int, view.text.toString())
            }
        }
    }

    /**
     * Type 3 picks the sort row and type 2 the status row, and any other value changes nothing. In
     * the chosen row every option whose text matches a default label is selected. With reset true
     * the applied filter of that type is cleared too, but the staged choice stays and the listener
     * is not called.
     */
    fun updateSelection(filterType: Int, reset: Boolean) {
        val selection = when (filterType) {
            3 -> {
                if (reset) sortFilter = null
                binding.filterSort
            }

            2 -> {
                if (reset) statusFilter = null
                binding.filterStatus
            }

            else -> {
                null
            }
        }
        selection?.children?.forEach {
            (it as TextView).isSelected = it.text == filterAll || it.text == filterDefault
        }
    }

    // Applies the pending choices, notifies the submit listener and hides the panel.
    private fun submitFilters() {
        pendingFilter = selectedFilter
        statusFilter = statusChoice
        sortFilter = sortChoice
        // The listener gets the submit flag and the applied filters as (id, label) pairs, null
        // when unset: both pages keep the pairs and show each label as a removable tag.
        submitListener?.invoke(true, pendingFilter, statusFilter, sortFilter)
        // Goes through the setVisibility override, which dismisses the popup.
        visibility = View.GONE
    }

    // Drops the pending choices, restores the applied selection and hides the panel.
    private fun resetFilters() {
        selectedFilter = null
        // The applied filters become the staged choices again, so taps since the last submit are
        // lost.
        statusChoice = statusFilter
        sortChoice = sortFilter
        // With no applied status, child 0 is selected, which is the option setData adds first.
        // Otherwise every option whose label equals the applied label is selected, so for (3, "A")
        // only children with text "A" are selected.
        with(binding.filterStatus) {
            repeat(childCount) {
                (getChildAt(it) as TextView).isSelected =
                    if (statusFilter == null) it == 0
                    else (getChildAt(it) as TextView).text == statusFilter?.second
            }
        }
        with(binding.filterSort) {
            repeat(childCount) {
                (getChildAt(it) as TextView).isSelected =
                    if (sortFilter == null) it == 0
                    else (getChildAt(it) as TextView).text == sortFilter?.second
            }
        }
        // Also dismisses the popup through the setVisibility override.
        visibility = View.GONE
    }

    /**
     * The layout is inflated without attaching, then added as the only child of this FrameLayout
     * and bound.
     */
    private fun inflateAndBind(): FilterLayoutBinding =
        layoutInflater.inflate(R.layout.filter_layout, this, false).let {
            addView(it)
            FilterLayoutBinding.bind(it)
        }

    /**
     * Clears applied and staged filters before rebuilding both rows. An empty statuses list leaves
     * the status row holding only the default option.
     */
    fun setData(filterData: SearchFilter) {
        pendingFilter = null
        statusFilter = null
        sortFilter = null
        statusChoice = null
        sortChoice = null
        with(binding.filterStatus) {
            removeAllViews()

            filterData.statuses
                .toMutableList().apply {
                    add(0, FilterOption(DEFAULT_INDEX, filterAll))
                }.forEachIndexed { index, option ->
                    FilterSearchItemBinding.inflate(layoutInflater).also {
                        it.text.text = option.label
                        // onStatusClick reads this tag back as the option id.
                        it.text.tag = option.id
                        if (index == 0) {
                            it.text.isSelected = true
                        }
                        addView(it.text)
                    }
                }
        }
        with(binding.filterSort) {
            removeAllViews()
            filterData.sorts
                .toMutableList().apply {
                    // The default sort option takes filterDefault both as its name and as its
                    // third argument.
                    add(0, SortOption(DEFAULT_INDEX, filterDefault, filterDefault))
                }.forEachIndexed { index, option ->
                    FilterSearchItemBinding.inflate(layoutInflater).also {
                        it.text.text = option.name
                        it.text.tag = option.id
                        if (index == 0) {
                            it.text.isSelected = true
                        }
                        addView(it.text)
                    }
                }
        }
    }


    /**
     * The listener receives true, pendingFilter, statusFilter and sortFilter, the three pairs
     * being null when unset.
     */
    fun setOnSubmitListener(listener: ((Boolean, Pair<Int, String>?, Pair<Int, String>?, Pair<Int, String>?) -> Unit)) {
        this.submitListener = listener
    }

    /** The same as updateSelection, by the name the pages use after a filter tag is removed. */
    fun resetFilter(filterType: Int, reset: Boolean) = updateSelection(filterType, reset)

    /**
     * isEnable is passed as the reset flag, so true also clears the applied filter of that type.
     */
    fun setFilterEnabled(type: Int, isEnable: Boolean) = updateSelection(type, isEnable)

    /**
     * Created on the first showAsDropUp and reused after that.
     */
    private var popup: PopupWindow? = null

    /**
     * Opens the panel in a popup above anchor. Submitting or resetting hides the panel, which
     * closes the popup.
     */
    fun showAsDropUp(anchor: View) {
        // The last argument makes the popup focusable.
        val window = popup ?: PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .also { popup = it }
        visibility = View.VISIBLE
        // Measures ahead of showing so measuredHeight is known, with width capped at the root
        // width and height unbounded.
        measure(
            View.MeasureSpec.makeMeasureSpec(anchor.rootView.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // showAsDropDown places the popup below the anchor, so the offset lifts it by the anchor
        // height plus the panel height. Example: anchor 48 px and panel 300 px give -348, so the
        // panel's bottom meets the anchor's top.
        window.showAsDropDown(anchor, 0, -(anchor.height + measuredHeight))
    }

    /** Opens the panel with firstFilter (status) and secondFilter (sort) as the applied ones. */
    fun show(anchor: View, firstFilter: Pair<Int, String>?, secondFilter: Pair<Int, String>?) {
        statusFilter = firstFilter
        sortFilter = secondFilter
        // resetFilters copies the seeded filters into the staged choices and row selection. It
        // also sets GONE, closing an open popup before showAsDropUp makes the panel visible again.
        resetFilters()
        showAsDropUp(anchor)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only GONE closes the popup; VISIBLE does not open it.
        if (visibility == View.GONE) popup?.dismiss()
    }


    companion object {
        /** A static field whose read makes sure this class is initialised (the click tracker reads it). */
        @JvmField
        val initMarker: Int = 0

        /**
         * Id given to the leading default option of both rows; the click handlers stage null for
         * it.
         */
        private const val DEFAULT_INDEX = 0

        /**
         * Expects every child to be a TextView.
         */
        private fun FlowLayout.clearSelection() {
            children.forEach {
                (it as TextView).also { tv ->
                    tv.isSelected = false
                }
            }
        }

        /** A tap on an option of the second filter row (status), as FilterLayoutCallback routes it. */
        @JvmStatic
        fun onSecondFilterItemClick(layout: FilterLayout, view: View) = layout.onStatusClick(view)

        /** A tap on an option of the third filter row (sort), as FilterLayoutCallback routes it. */
        @JvmStatic
        fun onThirdFilterItemClick(layout: FilterLayout, view: View) = layout.onSortClick(view)
    }
}
