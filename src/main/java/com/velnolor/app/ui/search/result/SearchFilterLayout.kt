/*
 * A drop-down filter panel for search results with three chip groups, tags, status and sort, each
 * led by an "all" or "default" chip. setData rebuilds the chips and clears all state; chip taps
 * record a pending choice per group in selectedTag, selectedStatus and selectedSort, while
 * tagFilter, statusFilter and sortFilter hold the applied choice. Submit copies pending into
 * applied and reports it to the listener, reset copies applied back into pending and re-marks the
 * chips, and both hide the panel. showAsDropDown attaches and shows it, and while it is visible a
 * back-press callback hides it. Null in any slot means no filter for that group.
 */
package com.velnolor.app.ui.search.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.view.children
import app.databinding.FilterSearchItemBinding
import binding.SearchFilterLayoutBinding
import com.velnolor.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnolor.app.ui.search.result.FilterSubmitListener as BookClickListener
import domain.SearchFilter
import app.model.SortItem
import model.SearchStatusItem
import model.SearchTagItem
import elritix.io.component.widget.FlowLayout
import ui.banner.FlowItemClickListener

class SearchFilterLayout : FrameLayout {

    companion object {
        /** A static field whose read makes sure this class is initialised (the click tracker reads it). */
        @JvmField
        val initMarker: Int = 0

        /**
         * Position of the prepended "all" or "default" chip in each group, which setData marks
         * selected.
         */
        private const val INDEX_NONE = 0

        /** A chip tapped in a group, as SearchFilterClickListener hands it in. */
        @JvmStatic
        fun onTagClick(layout: SearchFilterLayout, view: View) = layout.onTagClick(view)

        @JvmStatic
        fun onStatusClick(layout: SearchFilterLayout, view: View) = layout.onStatusClick(view)

        @JvmStatic
        fun onSortClick(layout: SearchFilterLayout, view: View) = layout.onSortClick(view)

    }

    /**
     * Created on first use from this view's context and reused for every chip that setData
     * inflates.
     */
    private val mLayoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    private val mBinding: SearchFilterLayoutBinding
    /**
     * Label of the first tag and status chip; a tapped tag with this text, and resetFilter, treat
     * it as no filter.
     */
    private val mFilterAll: String by lazy { context.getString(R.string.search_filter_all) }
    /**
     * Label of the first sort chip, which resetFilter selects just like a chip reading mFilterAll.
     */
    private val mFilterDefault: String by lazy { context.getString(R.string.search_filter_default) }

    constructor(context: Context) : super(context, null, 0)

    init {

        // Inflated with attachToRoot false and added by hand, so the binding is bound to exactly
        // this inflated root.
        val layoutView = mLayoutInflater.inflate(R.layout.search_filter_layout, this, false)
        addView(layoutView)
        mBinding = SearchFilterLayoutBinding.bind(layoutView)

        // Each group's tap reaches its handler with the chip itself; position is unused because
        // the chip's text or tag carries the value.
        mBinding.filterTag.itemClickListener = object : FlowItemClickListener {
            override fun onItemClick(view: FlowLayout, clickedView: View, position: Int) {
                onTagClick(clickedView)
            }
        }
        mBinding.filterStatus.itemClickListener = object : FlowItemClickListener {
            override fun onItemClick(view: FlowLayout, clickedView: View, position: Int) {
                onStatusClick(clickedView)
            }
        }
        mBinding.filterSort.itemClickListener = object : FlowItemClickListener {
            override fun onItemClick(view: FlowLayout, clickedView: View, position: Int) {
                onSortClick(clickedView)
            }
        }

        mBinding.resetButton.setOnClickListener { v -> onResetClick(v) }
        mBinding.submitButton.setOnClickListener { onSubmitClick() }

        // Intentionally empty
        mBinding.closeButton.setOnClickListener { }
    }

    // Drops the pending selections, restores the applied filters and hides the layout
    private fun onResetClick(view: View) {
        selectedTag = tagFilter
        selectedStatus = statusFilter
        selectedSort = sortFilter

        val tagLayout = mBinding.filterTag
        val tags = tagLayout.children
        // With no applied filter the first chip, "all" or "default", is marked; otherwise the chip
        // whose text equals the filter's name, so an applied (3, "x") marks the chip reading "x".
        for ((index, tag) in tags.withIndex()) {
            (tag as TextView).isSelected = if (tagFilter == null) index == 0 else tag.text == tagFilter?.second
        }

        val statusLayout = mBinding.filterStatus
        val status = statusLayout.children
        for ((index, stat) in status.withIndex()) {
            (stat as TextView).isSelected = if (statusFilter == null) index == 0 else stat.text == statusFilter?.second
        }

        val sortLayout = mBinding.filterSort
        val sorts = sortLayout.children
        for ((index, sort) in sorts.withIndex()) {
            (sort as TextView).isSelected = if (sortFilter == null) index == 0 else sort.text == sortFilter?.second
        }

        visibility = View.GONE
        // Reports the click to the analytics tracker once the panel is hidden.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Tapping the chip already selected clears the pending tag and falls back to the "all" chip;
     * tapping another makes it the only selected chip.
     */
    private fun onTagClick(view: View) {
        selectedTag = if (view.isSelected) {
            resetFilter(1)
            null
        } else {
            val tagLayout = mBinding.filterTag
            clearSelection(tagLayout)
            view.isSelected = true

            val tagName = (view as TextView).text.toString()
            // Tag chips keep their name rather than an id, so the pair gets a fixed id of 0 and
            // the name identifies the tag.
            val tagId = 0
            if (tagName == mFilterAll) null else Pair(tagId, tagName)
        }
    }

    /**
     * Same toggle as onTagClick, but the value comes from the Int that setData stored as the
     * chip's tag.
     */
    private fun onStatusClick(view: View) {
        selectedStatus = if (view.isSelected) {
            resetFilter(2)
            null
        } else {
            val statusLayout = mBinding.filterStatus
            clearSelection(statusLayout)
            view.isSelected = true

            val statusId = (view as TextView).tag as Int
            // Id 0 is the prepended "all" chip and so means no filter; a chip tagged 3 reading "x"
            // gives Pair(3, "x").
            if (statusId == 0) null else Pair(statusId, view.text.toString())
        }
    }

    private fun onSortClick(view: View) {
        selectedSort = if (view.isSelected) {
            resetFilter(3)
            null
        } else {
            val sortLayout = mBinding.filterSort
            clearSelection(sortLayout)
            view.isSelected = true

            // Sort chips likewise carry the sort id, and id 0 is the prepended default entry.
            val sortId = (view as TextView).tag as Int
            if (sortId == 0) null else Pair(sortId, view.text.toString())
        }
    }

    private fun clearSelection(layout: FlowLayout) {
        // The cast relies on setData filling each group only with chip views that have text.
        layout.children.forEach { (it as TextView).isSelected = false }
    }

    // Selects the "all"/"default" entry of the given group; with [reset] the applied filter is cleared too
    fun resetFilter(index: Int, reset: Boolean = false) {
        // Index 1, 2 and 3 stand for tag, status and sort, and any other index changes nothing;
        // without reset only the chips change, so the applied filter stays until the next submit.
        val flowLayout = when (index) {
            1 -> {
                if (reset) tagFilter = null
                mBinding.filterTag
            }
            2 -> {
                if (reset) statusFilter = null
                mBinding.filterStatus
            }
            3 -> {
                if (reset) sortFilter = null
                mBinding.filterSort
            }
            else -> null
        }
        // A chip is marked when its text is the "all" or "default" label, which in each group is
        // the chip setData put first.
        flowLayout?.children?.forEach { (it as TextView).isSelected = it.text == mFilterAll || it.text == mFilterDefault }
    }

    /**
     * Starts disabled; onVisibilityChanged enables and registers it while the panel shows, so back
     * hides the panel without touching the pending or applied filters.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            visibility = FrameLayout.GONE
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Visibility changes of ancestors also arrive here, so only changes of this view itself
        // toggle the callback.
        if (changedView === this) {
            if (visibility == FrameLayout.VISIBLE) {
                backPressedCallback.isEnabled = true

                // The context must be a ComponentActivity or this cast throws; the callback is
                // registered again on each show, and the dispatcher tries the most recently added
                // callback first.
                val activity = context as ComponentActivity
                activity.onBackPressedDispatcher.addCallback(backPressedCallback)
            } else {
                backPressedCallback.isEnabled = false
                // Removed on every hide, so the next show registers it afresh instead of adding it
                // twice.
                backPressedCallback.remove()
            }
        }
    }

    /**
     * Pending choices, changed by chip taps and resetFilter and not yet reported.
     */
    private var selectedTag: Pair<Int, String>? = null
    private var selectedStatus: Pair<Int, String>? = null
    private var selectedSort: Pair<Int, String>? = null

    /**
     * Applied choices, last sent to the submit listener; reset rebuilds the chip marks from these.
     */
    private var tagFilter: Pair<Int, String>? = null
    private var statusFilter: Pair<Int, String>? = null
    private var sortFilter: Pair<Int, String>? = null

    private var submitListener: BookClickListener? = null

    private fun onSubmitClick() {
        // Whether the submit changes an applied filter: the listener searches again only then.
        val changed = tagFilter != selectedTag || statusFilter != selectedStatus || sortFilter != selectedSort
        // The flag above is taken before copying: pending (3, "x") against applied null gives
        // true, while picking the applied chip again gives false because Pair compares by value.
        tagFilter = selectedTag
        statusFilter = selectedStatus
        sortFilter = selectedSort
        val tag = tagFilter
        val status = statusFilter
        val sort = sortFilter
        submitListener?.invoke(changed, tag, status, sort)
        visibility = View.GONE
    }

    fun setData(filterData: SearchFilter) {
        // New filter data drops the applied and pending filters, and every group starts at its first chip.
        tagFilter = null
        statusFilter = null
        sortFilter = null
        selectedTag = null
        selectedStatus = null
        selectedSort = null

        mBinding.filterTag.removeAllViews()
        // The "all" tag goes in at INDEX_NONE, so it is the chip selected first; toMutableList
        // copies, so the list inside filterData is not changed.
        var tags = filterData.tags.toMutableList()
        tags.add(0,SearchTagItem(mFilterAll,0))
        tags.forEachIndexed { index, tag ->
            val tagView = FilterSearchItemBinding.inflate(mLayoutInflater).root
            tagView.text = tag.name
            // Tag chips keep their name as the view tag, whereas status and sort chips keep the
            // Int id that their click handlers read.
            tagView.tag = tag.name
            if (index == INDEX_NONE) tagView.isSelected = true
            mBinding.filterTag.addView(tagView)

        }

        mBinding.filterStatus.removeAllViews()
        var status = filterData.status.toMutableList()
        // Status id 0 marks the "all" chip, which onStatusClick maps to no filter.
        status.add(0,SearchStatusItem(0,mFilterAll))
        status.forEachIndexed { index, stat ->
            val statusView = FilterSearchItemBinding.inflate(mLayoutInflater).root
            statusView.text = stat.name
            statusView.tag = stat.id
            if (index == INDEX_NONE) statusView.isSelected = true
            mBinding.filterStatus.addView(statusView)
        }

        mBinding.filterSort.removeAllViews()
        var sort = filterData.sorts.toMutableList()
        // The default sort entry also gets id 0, which onSortClick maps to no filter.
        sort.add(0,SortItem(0,mFilterDefault,mFilterDefault))
        sort.forEachIndexed { index, sor ->
            val sortView = FilterSearchItemBinding.inflate(mLayoutInflater).root
            sortView.text = sor.name
            sortView.tag = sor.id
            if (index == INDEX_NONE) sortView.isSelected = true
            mBinding.filterSort.addView(sortView)
        }
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnSubmitListener(listener: BookClickListener) {
        submitListener = listener
    }

    /**
     * Shows the filter under [anchor], over the page: the first time it is added to the window's
     * content with its top at the anchor's bottom; reset and back only hide it, so later calls just
     * show it again.
     */
    fun showAsDropDown(anchor: View) {
        // Attached only on the first call; later calls only change visibility, so the margin stays
        // as first measured.
        if (parent == null) {
            val content = anchor.rootView.findViewById<android.view.ViewGroup>(android.R.id.content)
            val anchorLocation = IntArray(2)
            anchor.getLocationInWindow(anchorLocation)
            val contentLocation = IntArray(2)
            content.getLocationInWindow(contentLocation)
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            // Anchor bottom minus content top, both in window coordinates: an anchor at y 200 with
            // height 48 and content at y 80 give a margin of 168, so the panel starts right under
            // the anchor.
            params.topMargin = anchorLocation[1] + anchor.height - contentLocation[1]
            content.addView(this, params)
        }
        visibility = View.VISIBLE
    }

}
