/*
 * Acts as the header of a notification list: bindData sets a title chosen by type and shows a
 * read-all control whose tap calls listener. Set type and showReadAll before calling bindData,
 * because it reads them only once per call.
 */
package com.velnolor.app.ui.message

import android.content.Context
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.databinding.NotificationTopItemBinding
import com.velnolor.app.R
import android.view.LayoutInflater

class NotificationTopItem(context: Context) : FrameLayout(context, null, 0) {

    private val binding: NotificationTopItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.notification_top_item, this, false)
        addView(view)
        NotificationTopItemBinding.bind(view)
    }

    var type = 0

    var showReadAll = false
    var listener: (() -> Unit)? = null

    /**
     * Types 1, 3, 4 and 5 put a category string and a space before the list title, 2 has its own
     * title, and any other value, including the default 0, gives the plain list title.
     */
    private fun getTopResByType(): String {
        with(context) {

            val text = when (type) {
                1 -> getString(R.string.notification_head_system) + ' ' + getString(R.string.message_list_title)
                2 -> getString(R.string.notification_activity)
                3 -> getString(R.string.notification_head_comment) + ' ' + getString(R.string.message_list_title)
                4 -> getString(R.string.notification_head_follow) + ' ' + getString(R.string.message_list_title)
                5 -> getString(R.string.notification_head_writer) + ' ' + getString(R.string.message_list_title)
                else -> getString(R.string.message_list_title)
            }

            return text
        }
    }

    fun bindData() {
        binding.title.text = getTopResByType()
        binding.readAllMessage.isVisible = showReadAll

        // The click listener is attached only when the control is shown; a hidden control keeps
        // whatever listener an earlier bind attached.
        if (showReadAll){
            binding.readAllMessage.setOnClickListener {
                listener?.invoke()
            }
        }
    }

    companion object {
        /** The default header type the click dispatcher reads. */
        const val DEFAULT_TYPE = 0
    }
}
