package com.velnolor.app.ui.message

import android.view.View
import androidx.lifecycle.ViewModelProvider

/**
 * Clicks of the notification screen. 0 to 3 open one category's list (system 1, comment 3,
 * follow 4, writer 5) from the combined list's header; 4 is the toolbar's back arrow; 5 and 6
 * retry the list after an error.
 */
class NotificationViewClickListener(
    private val fragment: NotificationFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.startActivity(fragment.createIntent(1))
            1 -> fragment.startActivity(fragment.createIntent(3))
            2 -> fragment.startActivity(fragment.createIntent(4))
            3 -> fragment.startActivity(fragment.createIntent(5))
            4 -> fragment.requireActivity().finish()
            // The view model already exists by the time its list can fail, so this gets the
            // fragment's own instance.
            else -> ViewModelProvider(fragment)[NotificationViewModel::class.java]
                .requestMessageList(true)
        }
    }
}
