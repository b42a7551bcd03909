/*
 * Shows one notification entry as a FrameLayout. After message and sameDay are set, bindMessage
 * fills the lazily inflated layout with a date header, title, text, optional end time, unread hint
 * and image, and wires three click targets. Once bound, it posts a NotificationActiveItemAction on
 * the title. The companion's updateShowMore shows the show-more button when either text is
 * expandable and mirrors that choice in message.active. onExpandClick expands both texts, hides
 * the button and clears the flag.
 */
package com.velnolor.app.ui.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.velnolor.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.databinding.ActiveItemBinding
import app.model.DLMessage
import app.util.ImageMapper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NotificationActiveItem(
    context: Context
) : FrameLayout(context, null, 0) {

    /**
     * Inflated without attaching and then added as this frame's child by hand; because the
     * property is lazy, both steps happen once per item.
     */
    private val binding: ActiveItemBinding by lazy {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.notification_active_list_item, this, false)
        addView(view)
        ActiveItemBinding.bind(view)
    }

    /**
     * Must be assigned before bindMessage or any companion helper reads it; otherwise access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var message: DLMessage

    var listener: ((DLMessage) -> Unit)? = null
    var actionListener: ((DLMessage, View) -> Unit)? = null
    var expandListener: ((DLMessage) -> Unit)? = null

    /**
     * When true, bindMessage hides the date header instead of computing a label.
     */
    var sameDay = false

    @JvmField
    var visibleChangeListener: ((Boolean, DLMessage) -> Unit)? = null
    @JvmField
    var fullVisibleChangeListener: ((Boolean, DLMessage) -> Unit)? = null

    /** Sets visibleChangeListener, as the generated model does on bind and unbind. */
    fun setVisibleChangeListener(listener: ((Boolean, DLMessage) -> Unit)?) {
        visibleChangeListener = listener
    }

    /** Sets fullVisibleChangeListener, as the generated model does on bind and unbind. */
    fun setFullVisibleChangeListener(listener: ((Boolean, DLMessage) -> Unit)?) {
        fullVisibleChangeListener = listener
    }

    fun bindMessage() {
        if (sameDay) {
            binding.messageCreateTime.visibility = View.GONE
        } else {
            binding.messageCreateTime.visibility = View.VISIBLE
            val todayTime = ImageMapper.startOfDay(System.currentTimeMillis())
            // createTime is in seconds, hence * 1000L. A time at or after todayTime counts as
            // today, and one within the 86400000 ms (24 h) before it counts as yesterday; e.g.
            // 3600000 ms before todayTime takes the yesterday branch.
            if (todayTime <= message.createTime * 1000L) {
                // today
                binding.messageCreateTime.text = context.getString(R.string.message_today)
            } else if (todayTime - 86400000 <= message.createTime * 1000L) {
                // yesterday
                binding.messageCreateTime.text = context.getString(R.string.message_yesterday)
            } else {
                // older than yesterday
                val time = message.createTime * 1000L
                val format: DateFormat = SimpleDateFormat(
                    context.getString(R.string.date_format),
                    Locale.getDefault()
                )
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = time
                binding.messageCreateTime.text = format.format(calendar.time)
            }
        }
        binding.itemMessageDesc.text = message.content
        // An empty content string hides the description view.
        binding.itemMessageDesc.isVisible = message.content.isNotEmpty()
        binding.itemMessageTitle.text = message.title
        // The end-time line appears only for dataType 2 with a positive endTime, which is in
        // seconds like createTime; otherwise the line is hidden.
        if (message.dataType == 2 && message.endTime > 0) {
            binding.itemMessageTimeStamp.visibility = View.VISIBLE
            val time = message.endTime * 1000L
            val format: DateFormat = SimpleDateFormat(
                context.getString(R.string.datetime_format_minute),
                Locale.getDefault()
            )
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            val timeText = format.format(calendar.time)
            binding.itemMessageTimeStamp.text = context.getString(
                R.string.actcenter_ongoing_time,
                timeText
            )
        } else {
            binding.itemMessageTimeStamp.visibility = View.GONE
        }
        binding.itemMessageHint.visibility = if (message.readStatus == 0) View.VISIBLE else View.GONE
        // Must follow both visibility updates above, since the top row shows only while the
        // timestamp or the unread hint is visible.
        binding.messageTop.isVisible = binding.itemMessageTimeStamp.isVisible || binding.itemMessageHint.isVisible

        // Posted rather than run at once, so it executes after bindMessage has returned.
        binding.itemMessageTitle.post(NotificationActiveItemAction(0, this))

        // One placeholder drawable serves both while loading and after a failed load.
        Glide.with(context)
            .load(message.image)
            .placeholder(R.drawable.banner_placeholder)
            .error(R.drawable.banner_placeholder)
            .into(binding.itemMessageImage)

        // The integer tells the shared listener class which target was clicked: 0 the container, 1
        // the action view, 2 show-more.
        binding.itemMessageContainer.setOnClickListener(NotificationActiveItemClickListener(0, this))
        binding.itemMessageAction.setOnClickListener(NotificationActiveItemClickListener(1, this))
        binding.showMore.setOnClickListener(NotificationActiveItemClickListener(2, this))
        binding.itemMessageTitle.setDisableTouche(true)
        binding.itemMessageDesc.setDisableTouche(true)

    }

    companion object {
        /**
         * Same value as View.VISIBLE, so it can be assigned to a view's visibility directly.
         */
        const val VISIBLE = 0

        /**
         * The button visibility and message.active come from one check, so active is true exactly
         * when the button is shown.
         */
        @JvmStatic
        fun updateShowMore(item: NotificationActiveItem) {
            val visibility =
                if (item.binding.itemMessageTitle.isExpandable() || item.binding.itemMessageDesc.isExpandable()) VISIBLE else View.GONE
            item.binding.showMore.visibility = visibility
            item.message.active = visibility == VISIBLE
        }

        /**
         * active is cleared before expandListener runs, so the listener sees false; the click is
         * reported to the tracker last.
         */
        @JvmStatic
        fun onExpandClick(item: NotificationActiveItem, view: View) {
            item.binding.itemMessageTitle.setExpand(true)
            item.binding.itemMessageDesc.setExpand(true)
            view.visibility = View.GONE
            item.message.active = false
            item.expandListener?.invoke(item.message)

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /** The posted show-more update (bindMessage's post, action type 0). */
        @JvmStatic
        fun runPostedUpdate(item: NotificationActiveItem) = updateShowMore(item)

        /** The posted check of scheduleExpandCheck (action type 1): the show-more state again. */
        @JvmStatic
        fun runPostedCheck(item: NotificationActiveItem) = updateShowMore(item)

        /**
         * Queues action type 1 on the description view instead of checking immediately.
         */
        @JvmStatic
        fun scheduleExpandCheck(item: NotificationActiveItem) {
            item.binding.itemMessageDesc.post(
                NotificationActiveItemAction(1, item)
            )
        }
    }

}
