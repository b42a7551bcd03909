package com.velnolor.app.ui.mine

import androidx.core.view.isVisible
import app.framework.common.ui.reader_group.createPlaceholderOptions
import com.bumptech.glide.Glide
import com.velnolor.app.R
import group.deny.velnolor.injection.AppInjection
import image.ImageOptions
import model.User

internal class MineFragmentUserHandler(
    private val fragment: MineFragment
) : (User) -> Unit {
    override fun invoke(value: User) {
        // Does nothing while the cache size is zero or below, so the login state is left unchanged
        // too.
        if (AppInjection.getCacheSize() <= 0) return
        fragment.updateLoginState(true)
        Glide.with(fragment)
            .load(value.avatarUrl)
            .apply(
                createPlaceholderOptions(R.drawable.img_user)
                    .f(R.drawable.img_user)
                    .g()
                    .set(ImageOptions.FLAG_OPTION, true)
            )
            .into(fragment.binding.header.avatar)
        // An empty nickname falls back to the default user name string.
        fragment.binding.header.nickname.text = value.nickname.ifEmpty {
            fragment.getString(R.string.mine_default_user_name)
        }

        fragment.binding.coinsValue.text = "${value.coins}"
        fragment.binding.gemsValue.text = "${value.gems}"
        fragment.binding.vouchersValue.text = "${value.vouchers}"
        // The red dot is hidden only when showRedDot is set and isLoggedIn is false; any other
        // case shows it.
        if (value.showRedDot && !fragment.isLoggedIn) {
            fragment.binding.earnRewardsRedDot.isVisible = false
        } else {
            fragment.binding.earnRewardsRedDot.isVisible = true
        }
    }
}
