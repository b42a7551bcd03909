/*
 * Fills the Mine header and balance counters from a UserInfo and marks the fragment as logged in.
 * It does nothing while AppInjection.getCacheSize() is zero or below. Its red-dot decision reads
 * fragment.isLoggedIn, which MineFragmentUserNotificationHandler writes.
 */
package com.velnolor.app.ui.mine

import androidx.core.view.isVisible
import app.framework.common.ui.reader_group.createPlaceholderOptions
import com.bumptech.glide.Glide
import com.velnolor.app.R
import group.deny.velnolor.injection.AppInjection
import image.ImageOptions
import app.model.UserInfo
import com.bumptech.glide.request.RequestOptions

internal class MineFragmentUserHandler(
    private val fragment: MineFragment
) : (UserInfo) -> Unit {
    override fun invoke(value: UserInfo) {
        if (AppInjection.getCacheSize() <= 0) return
        fragment.updateLoginState(true)
        // The avatar shows img_user both as the placeholder and on a load error, and it is cropped
        // to a circle.
        Glide.with(fragment)
            .load(value.avatar)
            .apply(
                (createPlaceholderOptions(R.drawable.img_user) as RequestOptions)
                    .error(R.drawable.img_user)
                    .circleCrop()
                    .set(ImageOptions.FLAG_OPTION, true)
            )
            .into(fragment.binding.header.avatar)
        // An empty nickname falls back to mine_default_user_name.
        fragment.binding.header.nickname.text = value.nickname.ifEmpty {
            fragment.getString(R.string.mine_default_user_name)
        }

        // Each count is shown as its plain number, with no capping.
        fragment.binding.coinsValue.text = "${value.coins}"
        fragment.binding.gemsValue.text = "${value.dedicatedPremium}"
        fragment.binding.vouchersValue.text = "${value.voucherCount}"
        // The red dot is hidden only when today's check-in is done and isLoggedIn is false; any
        // other case shows it.
        if (value.checkIn && !fragment.isLoggedIn) {
            fragment.binding.earnRewardsRedDot.isVisible = false
        } else {
            fragment.binding.earnRewardsRedDot.isVisible = true
        }
    }
}
