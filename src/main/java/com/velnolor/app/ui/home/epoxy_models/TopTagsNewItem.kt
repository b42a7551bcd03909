/*
 * Shows the recommend's top tags as a horizontally scrolling row of selectable tabs. bindTags
 * rebuilds the row, selects the first tab, reports its appLink to listener at once and scrolls
 * back to the start. A tap on another tab selects it alone, reports its appLink and centres it.
 * The companion repeats the tap steps and the reset scroll for Java callers through the item's
 * binding.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.velnolor.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.databinding.TopTagsNewItemBinding
import dimension.dp
import group.deny.velnolor.injection.AppInjection
import app.model.StoreRecommend

class TopTagsNewItem(context: Context) : FrameLayout(context, null, 0) {

    lateinit var recommend: StoreRecommend
    private val binding: TopTagsNewItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.recommend_home_toptags_new, this, false)
        addView(view)
        TopTagsNewItemBinding.bind(view)
    }
    var listener: ((scheme: String) -> Unit)? = null

    fun bindTags() {
        binding.homeCategoryContainer.removeAllViews()
        recommend.topTags.forEach { topTag ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_home_toptag_new, binding.homeCategoryContainer, false)
            // Empty names stay empty. Under a "zh" locale names show as given; elsewhere they get
            // a leading "#" and a title-cased first letter, so "romance" becomes "#Romance".
            view.findViewById<TextView>(R.id.tv_tag).text = if (topTag.tagName.isEmpty()) {
                topTag.tagName
            } else {
                if (AppInjection.userLocale.language == "zh") topTag.tagName else "#" + topTag.tagName.replaceFirstChar { it.titlecase() }
            }
            view.setOnClickListener { clickedView ->
                if (view.isSelected) {
                    // Tapping the tab that is already selected only records the click.
                    SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                    return@setOnClickListener
                }
                // Selection is decided by position, so exactly one tab ends up selected and
                // listener fires once.
                val currentTabIndex = binding.homeCategoryContainer.indexOfChild(view)
                binding.homeCategoryContainer.children.forEachIndexed { index, view1 ->
                    if (currentTabIndex == index) {
                        view1.isSelected = true
                        listener?.invoke(topTag.appLink)
                    } else {
                        view1.isSelected = false
                    }
                }
                val scrollOffset = 20.dp.toInt()
                // Centres the tab. For left 300, a 20 dp offset of 60 px, width 120 and a
                // 1080-wide strip, scrollX is 300 + 60 + 60 - 540 = -120.
                val scrollX = view.left + scrollOffset + view.width / 2 - binding.scrollView.width / 2
                if (binding.scrollView.x != scrollX.toFloat()) {
                    // Posting defers the scroll until after the current click is handled.
                    this@TopTagsNewItem.post {
                        binding.scrollView.smoothScrollTo(scrollX, 0)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
            }
            binding.homeCategoryContainer.addView(view)
        }

        // Every bind starts with the first tab selected and sends its appLink, so listener fires
        // once per bind whenever topTags is non-empty.
        binding.homeCategoryContainer.isSelected = false
        if (binding.homeCategoryContainer.childCount > 0) {
            binding.homeCategoryContainer.getChildAt(0).isSelected = true
            listener?.invoke(recommend.topTags[0].appLink)
        }

        // Posted so the reset scroll runs after the current bind returns.
        post {
            binding.scrollView.smoothScrollTo(0, 0)
        }
    }

    companion object {
        /** Scrolls the item's tag strip back to its first tag, as each bind does. */
        @JvmStatic
        fun scrollToStart(item: TopTagsNewItem) {
            item.binding.scrollView.smoothScrollTo(0, 0)
        }

        /**
         * A tap on one tag (view) of the item's strip, as the Java click dispatcher passes it: the
         * same steps as the tag click bindTags sets up (select it alone, report its appLink, centre
         * it in the strip); a tap on the selected tag is only tracked.
         */
        @JvmStatic
        fun onTagClicked(view: android.view.View, item: TopTagsNewItem, topTag: app.model.TopTag, clickedView: android.view.View) {
            val binding = item.binding
            if (view.isSelected) {
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                return
            }
            val currentTabIndex = binding.homeCategoryContainer.indexOfChild(view)
            // If view is not a child of the container, indexOfChild gives -1, so no tab is
            // selected and listener is not called.
            binding.homeCategoryContainer.children.forEachIndexed { index, view1 ->
                if (currentTabIndex == index) {
                    view1.isSelected = true
                    item.listener?.invoke(topTag.appLink)
                } else {
                    view1.isSelected = false
                }
            }
            val scrollX = view.left + 20.dp.toInt() + view.width / 2 - binding.scrollView.width / 2
            if (binding.scrollView.x != scrollX.toFloat()) {
                item.post {
                    binding.scrollView.smoothScrollTo(scrollX, 0)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
    }
}
