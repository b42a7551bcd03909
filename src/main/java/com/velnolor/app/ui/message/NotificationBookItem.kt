/*
 * Shows one book-related notification as a FrameLayout. After message and sameDay are set,
 * bindMessage fills the lazily inflated layout with a date header, title, text, unread hint and
 * the linked book's cover, name, view count and score, and wires three click targets. Once bound,
 * it posts a NotificationBookItemAction on the title. The companion's updateShowMore shows the
 * more button when either text is expandable and mirrors that in message.active. onExpandClick
 * expands both texts, hides the button and clears the flag.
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
import app.databinding.ItemMessageBookBinding
import app.model.DLMessage
import app.util.ImageMapper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NotificationBookItem(
    context: Context
) : FrameLayout(context, null, 0) {

    /**
     * Inflated once, on first access, then attached with addView because inflate was told not to
     * attach.
     */
    private val binding: ItemMessageBookBinding by lazy {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.notification_book_list_item, this, false)
        addView(view)
        ItemMessageBookBinding.bind(view)
    }

    /**
     * Read by bindMessage and every companion helper, so it must be set before any of them runs.
     */
    lateinit var message: DLMessage

    var listener: ((DLMessage) -> Unit)? = null
    var actionListener: ((DLMessage, View) -> Unit)? = null
    var expandListener: ((DLMessage) -> Unit)? = null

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
            // Seconds become milliseconds via * 1000L. A time at or after todayTime is today, and
            // one within the 86400000 ms (one day) before it is yesterday. Older times use
            // date_format; e.g. 90000000 ms before todayTime lands there.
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
        binding.itemMessageDesc.isVisible = message.content.isNotEmpty()
        binding.itemMessageTitle.text = message.title
        // The unread hint appears only when readStatus is 0.
        binding.itemMessageHint.visibility = if (message.readStatus == 0) View.VISIBLE else View.GONE

        // Deferred with post so it runs after bindMessage has finished.
        binding.itemMessageTitle.post(NotificationBookItemAction(0, this))

        val book = message.book
        if (book != null) {
            // The loading placeholder differs from the error cover, so a failed load looks
            // different from one still in progress.
            val cover = book.cover?.url
            Glide.with(context)
                .load(cover)
                .placeholder(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover)
                .into(binding.messageBookCover)
            binding.messageBookTitle.text = book.name

            val bookStatue = book.totalPv
            // totalPv is a string, so only the exact text "0" hides the view count; any other
            // value is shown as received.
            binding.tvTotalPv.isVisible = bookStatue != "0"
            binding.tvTotalPv.text = bookStatue
            // The score is hidden unless positive; %.1f rounds to one decimal, e.g. 4.56 shows as
            // 4.6.
            binding.bookScore.isVisible = book.score > 0
            binding.bookScore.text = String.format("%.1f", book.score)

        }

        // The integer selects the clicked target for the shared listener: 0 the content area, 1
        // action-more, 2 the more button.
        binding.clContent.setOnClickListener(NotificationBookItemClickListener(0, this))
        binding.actionMore.setOnClickListener(NotificationBookItemClickListener(1, this))
        binding.messageMore.setOnClickListener(NotificationBookItemClickListener(2, this))
        binding.itemMessageTitle.setDisableTouche(true)
        binding.itemMessageDesc.setDisableTouche(true)

    }

    companion object {
        /**
         * Same value as View.VISIBLE.
         */
        const val VISIBLE = 0

        /**
         * One check sets both the more button and message.active, so active is true exactly when
         * the button shows.
         */
        @JvmStatic
        fun updateShowMore(item: NotificationBookItem) {
            val visibility =
                if (item.binding.itemMessageTitle.isExpandable() || item.binding.itemMessageDesc.isExpandable()) VISIBLE else View.GONE
            item.binding.messageMore.visibility = visibility
            item.message.active = visibility == VISIBLE
        }

        /**
         * The clicked view is hidden after both texts expand, and active is cleared before
         * expandListener is invoked; tracking is reported last.
         */
        @JvmStatic
        fun onExpandClick(item: NotificationBookItem, view: View) {
            item.binding.itemMessageTitle.setExpand(true)
            item.binding.itemMessageDesc.setExpand(true)
            view.visibility = View.GONE
            item.message.active = false
            item.expandListener?.invoke(item.message)

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /** The posted show-more update (bindMessage's post, action type 0). */
        @JvmStatic
        fun runPostedUpdate(item: NotificationBookItem) = updateShowMore(item)

        /** The posted check of scheduleExpandCheck (action type 1): the show-more state again. */
        @JvmStatic
        fun runPostedCheck(item: NotificationBookItem) = updateShowMore(item)

        /**
         * Queues action type 1 on the description view to run later rather than now.
         */
        @JvmStatic
        fun scheduleExpandCheck(item: NotificationBookItem) {
            item.binding.itemMessageDesc.post(
                NotificationBookItemAction(1, item)
            )
        }
    }

}
