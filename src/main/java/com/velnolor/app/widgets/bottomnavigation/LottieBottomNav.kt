/*
 * A horizontal bottom navigation bar whose items are Lottie animation views with text labels and
 * badges. setMenuItemList inflates one binding per menu item, styles each one as checked or
 * unchecked from selectedIndex, and replaces the bar's children. itemViews and menuItems are
 * parallel lists that share the same indexes. A click reads the item's index from the view tag:
 * tapping the current item reports onScroll, while tapping another item restyles it through
 * setChecked and then reports onSelect. setSelectedIndex and setBadge do nothing until
 * setMenuItemList has run.
 */
package com.velnolor.app.widgets.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.RenderMode
import com.velnolor.app.databinding.LayoutLottieBottomNavigationBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.common.AppHelper
import ui.menu.MenuItemHolder
import ui.menu.SelectionListener

class LottieBottomNav @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * One inflated binding per menu item, in the same order as menuItems; null until
     * setMenuItemList runs.
     */
    var itemViews: ArrayList<LayoutLottieBottomNavigationBinding>? = null
    var menuItems: List<MenuItemHolder>? = null
    /**
     * Receives onSelect and onScroll from clicks; defaults to AppHelper, which setCallback also
     * restores when it is given null.
     */
    private var callback: SelectionListener = AppHelper
    /**
     * Index of the checked item in both menuItems and itemViews; it starts at 0 even before any
     * list is set.
     */
    private var selectedIndex = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * 始终居中对齐，忽略入参。
     */
    override fun setGravity(gravity: Int) {
        super.setGravity(Gravity.CENTER)
    }

    /**
     * 始终为水平方向，忽略入参。
     */
    override fun setOrientation(orientation: Int) {
        super.setOrientation(HORIZONTAL)
    }

    fun setCallback(listener: SelectionListener?) {
        callback = listener ?: AppHelper
    }

    fun setBadge(index: Int, badgeNumber: String) {
        // Returns silently when no menu list is set or the index is out of range, e.g. index 5
        // with 5 items.
        val items = menuItems ?: return
        if (index < 0 || index >= items.size) return
        items[index]
        val views = itemViews!!
        val itemBinding = views[index]
        itemBinding.badge.text = badgeNumber
        // An empty string hides the badge; any other text, including "0", shows it.
        itemBinding.badge.visibility = if (badgeNumber.length > 0) View.VISIBLE else View.GONE
    }

    fun getSelectedIndex(): Int = selectedIndex

    fun setSelectedIndex(index: Int) {
        val views = itemViews ?: return
        // Out-of-range indexes are clamped before the equality check, e.g. -1 becomes 0 and 7 with
        // 5 items becomes 4.
        if (views.size == 0) return
        val safeIndex = when {
            index < 0 -> 0
            index >= views.size -> views.size - 1
            else -> index
        }
        // Selecting the already-checked item does nothing, so setChecked never plays an animation
        // and then cancels it on the same item.
        if (selectedIndex == safeIndex) return
        setChecked(safeIndex)
    }

    fun setMenuItemList(menuItemList: List<MenuItemHolder>) {
        menuItems = menuItemList
        // selectedIndex is kept (clamped to the new list), so the item at that index is styled as checked.
        if (selectedIndex >= menuItemList.size) selectedIndex = maxOf(menuItemList.size - 1, 0)
        itemViews = ArrayList<LayoutLottieBottomNavigationBinding>(menuItemList.size).also { it.clear() }

        // Each item is styled from selectedIndex, so one item starts out checked without
        // setChecked being called or its animation playing.
        menuItems!!.forEachIndexed { index, menuItem ->
            val checked = selectedIndex == index
            val binding = LayoutLottieBottomNavigationBinding.inflate(
                LayoutInflater.from(context), this, false
            )

            val textHolder = binding.menuText
            val typeface = menuItem.style?.typeface
            textHolder.typeface = typeface

            val style = menuItem.style
            // 没有文字时改为应用字号，文字置空
            val text = style?.title ?: run {
                val textSize = when {
                    style == null -> null
                    checked -> style.selectedTextSize
                    else -> style.unselectedTextSize
                }
                if (textSize != null) {
                    textHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                    Unit
                } else {
                    null
                }
            }
            textHolder.text = text as? CharSequence

            val textColor = when {
                style == null -> null
                // Same pairing as setChecked: the selected colour when checked, the unselected otherwise.
                checked -> style.selectedTextColor
                else -> style.unselectedTextColor
            }
            // With no style, or no colour for that state, the label keeps the colour from the
            // layout.
            if (textColor != null) {
                textHolder.setTextColor(textColor)
            }

            binding.menuItem.renderMode = RenderMode.HARDWARE

            // Only the Assets and Raw sources get an animation: subtitle names the image folder
            // and title names the animation. Progress 0 shows the first frame, and repeatCount 0
            // makes each playAnimation run once.
            when (menuItem.source) {
                `MenuItem$Source`.Assets, `MenuItem$Source`.Raw -> {
                    binding.menuItem.imageAssetsFolder = menuItem.subtitle
                    binding.menuItem.setAnimation(menuItem.title)
                    binding.menuItem.progress = 0.0f
                    binding.menuItem.repeatCount = 0
                }
                else -> {}
            }

            val iconSize = menuItem.iconTarget.size
            // The icon is square: width and height both come from iconTarget.size, in pixels.
            binding.menuItem.layoutParams = binding.menuItem.layoutParams.apply {
                height = iconSize
                width = iconSize
            }

            binding.root.apply {
                // The tag carries the position, which onItemClick reads back with a cast.
                tag = index
                setOnClickListener { onItemClick(it) }
            }

            itemViews!!.add(binding)
        }

        // Old children are removed first, so repeated calls replace the bar's items instead of
        // appending to them.
        removeAllViews()

        itemViews!!.forEach { binding ->
            addView(binding.root)
        }
        invalidate()
    }

    private fun setClickCallback(index: Int) {
        menuItems!![index]
        // Example: with item 2 checked, tapping 2 reports onScroll(2), while tapping 4 first
        // restyles the items and then reports onSelect(4).
        if (index == selectedIndex) {
            callback.onScroll(index)
        } else {
            setChecked(index)
            callback.onSelect(index)
        }
    }

    private fun onItemClick(view: View) {
        val index = view.tag as Int
        setClickCallback(index)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Callers make sure that index differs from selectedIndex. The new item is styled first, the
     * old one is then reset through selectedIndex, and selectedIndex is updated last; updating it
     * earlier would reset the newly checked item instead.
     */
    private fun setChecked(index: Int) {
        val current = menuItems!![index]
        val newBinding = itemViews!![index]
        current.style?.selectedTextColor?.let { newBinding.menuText.setTextColor(it) }
        current.style?.selectedTextSize?.let { newBinding.menuText.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
        newBinding.menuItem.playAnimation()

        // Example: moving from 1 to 3 plays item 3, then stops item 1, rewinds it to frame 0 and
        // gives it the unselected colour and size.
        val oldBinding = itemViews!![selectedIndex]
        val oldMenuItem = menuItems!![selectedIndex]
        oldBinding.menuItem.cancelAnimation()
        oldBinding.menuItem.progress = 0.0f
        oldMenuItem.style?.let { oldBinding.menuText.setTextColor(it.unselectedTextColor) }
        oldMenuItem.style?.let { oldBinding.menuText.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.unselectedTextSize.toFloat()) }
        selectedIndex = index
    }

    companion object {
        /** onItemClick for the Java click handler that the item views share. */
        @JvmStatic
        fun onItemClick(nav: LottieBottomNav, view: View) = nav.onItemClick(view)
    }
}
