/*
 * Sets the header level icon and user id from the list's first UserInfo, unless the cache size is
 * zero or below.
 */
package com.velnolor.app.ui.mine

import com.velnolor.app.R
import group.deny.velnolor.injection.AppInjection
import app.model.UserInfo

internal class MineFragmentUserHistoryHandler(
    private val fragment: MineFragment
) : (List<UserInfo>) -> Unit {
    override fun invoke(value: List<UserInfo>) {
        if (AppInjection.getCacheSize() <= 0) return
        // The list needs at least one entry, and iconIndex must be a valid index into
        // fragment.iconResIds.
        fragment.binding.header.levelIcon.setImageResource(fragment.iconResIds[value[0].iconIndex])
        fragment.binding.header.userId.text = fragment.resources.getString(R.string.mine_user_id).format(value[0].id)
    }
}
