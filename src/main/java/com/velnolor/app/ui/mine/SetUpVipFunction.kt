/*
 * Restyles the VIP card on the mine page from a UserVipOwner. It picks a level (0 for non-VIP, 1
 * for common, 2 for premium), then sets the title, expiry line, background, icons and colours for
 * that level. It also toggles the week-discount label from the fragment's scrollOffset, and asks
 * the view model for VIP products when the user is not VIP and no discount is known yet. binding
 * is read with !!, so this must run only while the fragment's view exists.
 */
package com.velnolor.app.ui.mine

import android.view.View
import androidx.core.graphics.toColorInt
import com.velnolor.app.R
import app.model.UserVipOwner
import paymentdata.expireTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Function reference to MineFragment.setUpVIP, used in MineFragment.ensureSubscribe()
internal class SetUpVipFunction(private val receiver: MineFragment) : (UserVipOwner) -> Unit {
    override fun invoke(info: UserVipOwner) {
        val binding = receiver.binding!!
        // The label shows only for non-VIP users with a positive discount, so VIP users never see
        // it.
        binding.paymentWeekDiscount.visibility = if (!info.isVip && receiver.scrollOffset > 0) View.VISIBLE else View.GONE
        // VIP等级
        // VIP且未过期时按类型区分
        val vipLevel = when {
            // expireTime is multiplied by 1000 before it is compared with epoch milliseconds, so
            // it is taken as seconds; an isVip user whose expiry has passed falls to level 0.
            info.isVip && (info.expireTime * 1_000) > System.currentTimeMillis() -> {
                // Any sku containing "premium" maps to level 2, any other to level 1.
                if (info.skuId.contains("premium", true)) {
                    // 准VIP
                    2
                } else {
                    // 普通VIP
                    1
                }
            }
            // 非VIP
            else -> 0
        }
        // A non-VIP user with no known discount triggers a product fetch, and this method does not
        // read the result.
        if (!info.isVip && receiver.scrollOffset <= 0) {
            receiver.getViewModel().getVipProducts()
        }
        when(vipLevel) {
            // 是普通VIP
            1 -> {
                binding.mineVipTitle.text = receiver.getString(R.string.mine_vip_title_common)
                binding.mineVipTime.visibility = View.VISIBLE
                // The expiry text uses the fragment's vipExpiryTime as milliseconds, formatted
                // with the date_format string in the default locale.
                binding.mineVipTime.text = receiver.getString(
                    R.string.actcenter_ongoing_time,
                    SimpleDateFormat(receiver.getString(R.string.date_format), Locale.getDefault())
                        .format(Calendar.getInstance().apply {
                            timeInMillis = receiver.vipExpiryTime
                        }.time)
                )
                binding.mineVipRoot.setBackgroundResource(R.drawable.bg_vip_common) // 背景
                binding.mineVipImg1.setImageResource(R.drawable.icon_vip_opend) // VIP图标
                binding.mineVipImg2.setImageResource(R.drawable.icon_vip_opend_off)
                binding.mineVipTitle.setTextColor(("#91692D").toColorInt())
                binding.mineVipTv1.setTextColor(("#91692D").toColorInt())
                binding.mineVipTv2.setTextColor(("#91692D").toColorInt())
                binding.mineVipArrow.setColorFilter(("#9C7840").toColorInt())
            }
            // 是准VIP
            2 -> {
                binding.mineVipTitle.text = receiver.getString(R.string.mine_vip_title_pre)
                binding.mineVipTime.visibility = View.VISIBLE
                binding.mineVipTime.text = receiver.getString(
                    R.string.actcenter_ongoing_time,
                    SimpleDateFormat(receiver.getString(R.string.date_format), Locale.getDefault())
                        .format(Calendar.getInstance().apply {
                            timeInMillis = receiver.vipExpiryTime
                        }.time)
                )
                binding.mineVipRoot.setBackgroundResource(R.drawable.bg_vip_pre)
                binding.mineVipImg1.setImageResource(R.drawable.icon_vip_opend)
                binding.mineVipImg2.setImageResource(R.drawable.icon_vip_opend_off)
                binding.mineVipTitle.setTextColor(("#91692D").toColorInt())
                binding.mineVipTv1.setTextColor(("#91692D").toColorInt())
                binding.mineVipTv2.setTextColor(("#91692D").toColorInt())
                // Apart from the title string, level 2 differs from level 1 only in its background
                // and arrow tint; the icons and text colours are the same.
                binding.mineVipArrow.setColorFilter("#C59752".toColorInt())
            }
            // 是非VIP
            else -> {
                binding.mineVipTitle.text = receiver.getString(R.string.mine_vip_title_offer)
                // The expiry line is hidden for level 0, which includes VIP users whose expiry has
                // passed.
                binding.mineVipTime.visibility = View.GONE
                binding.mineVipRoot.setBackgroundResource(R.drawable.bg_vip_normal)
                binding.mineVipImg1.setImageResource(R.drawable.icon_vip_normal)
                binding.mineVipImg2.setImageResource(R.drawable.icon_vip_normal_off)
                binding.mineVipTitle.setTextColor(("#4A6279").toColorInt())
                binding.mineVipTv1.setTextColor(("#4A6279").toColorInt())
                binding.mineVipTv2.setTextColor(("#4A6279").toColorInt())
                binding.mineVipArrow.setColorFilter(("#ABABAB").toColorInt())
            }
        }
    }
}
