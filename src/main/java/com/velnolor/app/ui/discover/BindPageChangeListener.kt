package com.velnolor.app.ui.discover

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * A page callback of the discover pager. Tag 4: keeps the tab strip (a [MagicIndicator]) on the
 * selected page. Tag 3: the fragment's own callback, registered after the jump to the saved
 * position; its callers give it no work beyond being told of the change.
 */
class BindPageChangeListener(private val target: Any, private val tag: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (tag == 4 && target is MagicIndicator) {
            target.onPageSelected(position)
        }
    }
}
