/*
 * Shows one DLMessage as a list row: bindMessage fills a lazily inflated layout with a date
 * header, title, content, an unread hint and an optional view-more button, and routes taps to
 * callbacks the caller supplies. The caller must assign message, and sameDay if needed, before
 * each bindMessage call. Callbacks are plain fields read when a tap happens, so replacing one
 * after binding takes effect on the next tap.
 */
package com.velnolor.app.ui.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.databinding.NotificationListItemBinding
import app.model.DLMessage
import app.util.ImageMapper
import com.velnolor.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NotificationItem(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Inflated on first access with attachToRoot false and then added by hand, so the child layout
     * is created once per item view.
     */
    private val binding: NotificationListItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.notification_list_item, this, false)
        addView(view)
        NotificationListItemBinding.bind(view)
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * bindMessage must never run first.
     */
    lateinit var message: DLMessage

    // Fields, as NotificationItemClickListener reads them, with the setters the generated model
    // binds them through.
    @JvmField
    var listener: ((DLMessage) -> Unit)? = null

    @JvmField
    var actionListener: ((DLMessage, View) -> Unit)? = null

    fun setListener(listener: ((DLMessage) -> Unit)?) {
        this.listener = listener
    }

    fun setActionListener(listener: ((DLMessage, View) -> Unit)?) {
        actionListener = listener
    }

    companion object {
        /** A static field whose read makes sure this class is initialised (the Java listener reads it). */
        const val DEFAULT_TYPE = 0
    }
    // Fields, as the generated model reads them, with the setters it binds them through.
    @JvmField
    var visibleChangeListener: ((Boolean, DLMessage) -> Unit)? = null
    @JvmField
    var fullVisibleChangeListener: ((Boolean, DLMessage) -> Unit)? = null

    fun setVisibleChangeListener(listener: ((Boolean, DLMessage) -> Unit)?) {
        visibleChangeListener = listener
    }

    fun setFullVisibleChangeListener(listener: ((Boolean, DLMessage) -> Unit)?) {
        fullVisibleChangeListener = listener
    }

    /**
     * When true, bindMessage hides the date header and skips all of the date work.
     */
    var sameDay = false

    fun bindMessage() {

        if (sameDay) {
            binding.messageCreateTime.isVisible = false
        } else {
            binding.messageCreateTime.isVisible = true

            val calendar = System.currentTimeMillis()


            // createTime holds seconds, so it is scaled by 1000 before being compared with this
            // millisecond value.
            val todayStartMillis = ImageMapper.startOfDay(calendar)

            if (todayStartMillis <= message.createTime * 1000L) {
                binding.messageCreateTime.text = context.getString(R.string.message_today)
            } else if (todayStartMillis - 24 * 3600 * 1000L <= message.createTime * 1000L) {
                binding.messageCreateTime.text = context.getString(R.string.message_yesterday)
            } else {


                val time = message.createTime * 1000L
                // The pattern comes from a string resource and is applied in the default locale,
                // so the date text follows the device settings.
                val dateText = SimpleDateFormat(context.getString(R.string.date_format), Locale.getDefault()).format(
                    Calendar.getInstance().also { it.timeInMillis = time }.time
                )

                binding.messageCreateTime.text = dateText

            }
        }

        binding.itemMessageDesc.text = message.content
        binding.itemMessageTitle.text = message.title

        binding.itemMessageDesc.isVisible = message.content.isNotEmpty()
        // The unread hint is shown only when readStatus is 0.
        binding.itemMessageHint.isVisible = message.readStatus == 0

        if (message.deepLink.isNotEmpty()) {
            binding.messageViewMore.isVisible = true
            // The listener is attached again on every bind and reads the message field at tap
            // time, so a reused row reports the message it was bound to last.
            binding.viewMoreButton.setOnClickListener { _ ->
                actionListener?.invoke(message, binding.viewMoreButton)
            }
        } else {
            binding.messageViewMore.isVisible = false
        }

        // A tap on the container goes to listener, while the view-more button goes to
        // actionListener together with the button view.
        binding.container.setOnClickListener { _ ->
            listener?.invoke(message)
        }
    }
}
