package indicator

import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Keeps a MagicIndicator's tabs in step with a ViewPager: the selected page is passed on (the
 * indicator follows selections, not the scroll in between). kind only tags where it was made.
 */
class IndicatorPageChangeListener(
    private val indicator: MagicIndicator,
    private val kind: Int
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Only the selection moves the tabs.
    }

    override fun onPageSelected(position: Int) {
        indicator.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Only the selection moves the tabs.
    }
}
