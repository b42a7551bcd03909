/*
 * Stores a new VIP discount string in the unlock data, then shows or hides and labels the weekly
 * VIP button and the discount text.
 */
package app.framework.common.ui.reader_group.extra

import android.content.Context
import android.view.View
import com.velnolor.app.R
import app.databinding.ChapterUnlockBinding
import reader.state.ReaderUnlockData

internal class UnlockVipDiscountHandler(
    private val unlockData: Any?,
    private val binding: ChapterUnlockBinding,
    private val context: Context
) : (Any?) -> Unit {
    override fun invoke(newState: Any?) {
        // Ignored unless the new state is a String and the captured data is ReaderUnlockData.
        if (newState !is String || unlockData !is ReaderUnlockData) return
        unlockData.vipDiscount = newState
        // An empty discount hides both views, but their text is still set using the empty value.
        binding.bulkUnlockWeekVipButton.visibility = if (unlockData.vipDiscount.isNotEmpty()) View.VISIBLE else View.GONE
        binding.bulkUnlockWeekDiscount.visibility = if (unlockData.vipDiscount.isNotEmpty()) View.VISIBLE else View.GONE
        binding.bulkUnlockWeekVipButton.text = context.getString(R.string.reader_unlock_week_vip_reading, unlockData.vipDiscount)
        binding.bulkUnlockWeekDiscount.text = unlockData.vipDiscount
    }
}
