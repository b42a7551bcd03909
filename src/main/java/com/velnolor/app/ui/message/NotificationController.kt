/*
 * Builds an Epoxy list of notification messages: a header row, one row per stored message, then at
 * most one load-more footer. Callers change the list through setData, addData, refresh,
 * refreshAll, deleteData and delete, and the footer through the showLoadMore methods. Each of
 * these edits the shared message list or footer flags, then requests a model rebuild. buildModels
 * then reads that state and forwards each row's clicks, actions, expansions and visibility changes
 * to the public listener properties.
 */
package com.velnolor.app.ui.message

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.velnolor.app.ui.home.epoxy_models.LoadMoreEndedItemModel_
import com.velnolor.app.ui.home.epoxy_models.LoadMoreFailedItemModel_
import com.velnolor.app.ui.home.epoxy_models.LoadMoreViewItemModel_
import app.model.DLMessage
import app.util.ImageMapper

/**
 * The type value is passed to the header row and is part of the header's id, so each type gets a
 * separate header id.
 */
class NotificationController(val type: Int) : EpoxyController() {
    private val totalNotifications = mutableListOf<DLMessage>()
    /**
     * At most one of these three flags shows in the footer. Only resetLoadMoreState clears them,
     * and it clears all three together.
     */
    private var showLoadMore = false
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false
    var readAllListener: (() -> Unit)? = null
    var clickMessageListener: ((DLMessage) -> Unit)? = null
    var expandListener: ((DLMessage) -> Unit)? = null
    var messageItemVisibleChangeListener: ((DLMessage, Boolean) -> Unit)? = null
    /**
     * Model callbacks give (isVisible, message), and this swaps them into the (message, isVisible)
     * order that the public listener expects.
     */
    private fun onItemVisibleChangeListener(message: DLMessage, isVisible: Boolean) {
        messageItemVisibleChangeListener?.invoke(message, isVisible)
    }

    var actionListener: ((DLMessage, View) -> Unit)? = null

    /**
     * A rebuild is requested only when the value actually changes, so setting the same value again
     * does nothing.
     */
    var showReadAll = false
        set(value) {
            if (field != value) {
                field = value
                this.requestModelBuild()
            }
        }

    override fun buildModels() {
        // With no messages, nothing is added at all: no header, no rows and no footer, even if a
        // footer flag is set.
        if (totalNotifications.isEmpty()) return
        val bookTopModel = NotificationTopItemModel()
        bookTopModel.withId("notificationBookItem $type")
        bookTopModel.type(type)
        bookTopModel.showReadAll(showReadAll)
        bookTopModel.listener { readAllListener?.invoke() }
        this.add(bookTopModel)

        // The same list order sets both the row order and the sameDay flags, so any reordering
        // also changes which rows are grouped.
        totalNotifications.forEachIndexed { index, it ->
            val sameDay = index.let { position ->
                if (position > 0) {
                    val previousItem = totalNotifications[position - 1]
                    // The sameDay flag compares each message with the one before it, after scaling
                    // both createTime values by 1000. The first message always gets false because
                    // it has nothing before it.
                    ImageMapper.isSameDay(
                        previousItem.createTime * 1000,
                        it.createTime * 1000
                    )
                } else {
                    false
                }
            }
            val book = it.book
            val id = it.id
            // The row kind is chosen in order. A book with a non-zero id gives a book row.
            // Otherwise a non-empty image gives an active row, and anything else gives a plain
            // row. For example, a message with book id 0 and image "x" gets an active row.
            if (book != null && book.id != 0) {
                val bookModel = NotificationBookItemModel()
                bookModel.withStringId("notificationBookItem $id")
                bookModel.message(it)
                bookModel.sameDay(sameDay)
                bookModel.listener {
                    clickMessageListener?.invoke(it)
                }
                bookModel.actionListener { message, view ->
                    actionListener?.invoke(message, view)
                }
                bookModel.expandListener {
                    expandListener?.invoke(it)
                }
                bookModel.visibleChangeListener { isVisible, message ->
                    onItemVisibleChangeListener(message, isVisible)
                }
                bookModel.fullVisibleChangeListener { _, _ ->
                }
                this.add(bookModel)
            } else {
                val imagePath = it.image
                if (imagePath.isNotEmpty()) {
                    val model = NotificationActiveItemModel()
                    model.withStringId("notificationActiveItem $id")
                    model.message(it)
                    model.sameDay(sameDay)
                    model.listener {
                        clickMessageListener?.invoke(it)
                    }
                    model.actionListener { message, view ->
                        actionListener?.invoke(message, view)
                    }
                    model.expandListener {
                        expandListener?.invoke(it)
                    }
                    model.visibleChangeListener { isVisible, message ->
                        onItemVisibleChangeListener(message, isVisible)
                    }
                    model.fullVisibleChangeListener { _, _ ->
                    }
                    this.add(model)
                } else {
                    val model = NotificationItemModel()
                    model.withId("notificationItem $id")
                    model.message(it)
                    model.sameDay(sameDay)
                    model.listener {
                        clickMessageListener?.invoke(it)
                    }
                    model.actionListener { message, view ->
                        actionListener?.invoke(message, view)
                    }
                    model.visibleChangeListener { isVisible, message ->
                        onItemVisibleChangeListener(message, isVisible)
                    }
                    model.fullVisibleChangeListener { _, _ ->
                    }
                    this.add(model)
                }
            }
        }
        when {
            showLoadMoreEnded -> {
                val loadMoreEndedModel = LoadMoreEndedItemModel_()
                loadMoreEndedModel.withId("loadMoreEndedItem")
                this.add(loadMoreEndedModel)
            }
            showLoadMoreFailed -> {
                val loadMoreFailedModel = LoadMoreFailedItemModel_()
                loadMoreFailedModel.withId("loadMoreFailedItem")
                this.add(loadMoreFailedModel)
            }
            showLoadMore -> {
                val loadMoreModel = LoadMoreViewItemModel_()
                loadMoreModel.withId("loadMoreViewItem")
                this.add(loadMoreModel)
            }
        }
    }

    /**
     * This replaces the whole list but leaves the footer flags as they are. An empty list clears
     * the stored messages without requesting a rebuild.
     */
    fun setData(notifications: List<DLMessage>) {
        totalNotifications.clear()
        totalNotifications.addAll(notifications)
        if (totalNotifications.isNotEmpty()) this.requestModelBuild()
    }

    /**
     * Returns null instead of throwing for any index outside 0 until the message count.
     */
    fun getItemDate(i: Int): DLMessage? {
        if (i < 0 || i >= totalNotifications.size) return null
        return totalNotifications[i]
    }

    /**
     * Appends after the existing messages and clears all three footer flags before rebuilding, so
     * the footer disappears until a show method is called again.
     */
    fun addData(notifications: List<DLMessage>) {
        totalNotifications.addAll(notifications)
        resetLoadMoreState()
        this.requestModelBuild()
    }

    fun getTotalItemCount(): Int {
        return totalNotifications.size
    }

    /**
     * Only the first message with a matching id is replaced with its copyAsRead copy. If no id
     * matches, nothing is rebuilt.
     */
    fun refresh(messageId: Int) {
        val index = totalNotifications.indexOfFirst {
            messageId == it.id
        }
        if (index > -1) {
            val old = totalNotifications[index]
            totalNotifications[index] =
                DLMessage.copyAsRead(old)
            this.requestModelBuild()
        }
    }

    /**
     * Each element is replaced by index while iterating. The list size never changes, so the
     * iteration stays valid.
     */
    fun refreshAll() {
        totalNotifications.forEachIndexed { index, old ->
            totalNotifications[index] =
                DLMessage.copyAsRead(old)
        }
        this.requestModelBuild()
    }

    /**
     * Duplicate ids collapse into one set entry, and ids that are not in the list are ignored.
     * Returns how many messages remain after removal.
     */
    fun deleteData(ids: IntArray): Int {
        val readIdsSet = ids.toSet()
        val items = totalNotifications.filter {
            readIdsSet.contains(it.id)
        }
        totalNotifications.removeAll(items)
        this.requestModelBuild()
        return totalNotifications.size
    }

    /**
     * Removes every message with this id, not just the first, and rebuilds even when nothing was
     * removed.
     */
    fun delete(messageId: Int) {
        totalNotifications.removeAll {
            it.id == messageId
        }
        this.requestModelBuild()
    }

    fun showLoadMore() {
        this.showLoadMore = true
        this.requestModelBuild()
    }

    /**
     * This method does not request a rebuild itself. It relies on a later call, such as the one
     * addData makes, to update the list.
     */
    fun resetLoadMoreState() {
        this.showLoadMore = false
        this.showLoadMoreEnded = false
        this.showLoadMoreFailed = false
    }

    fun showLoadMoreEnded() {
        this.showLoadMoreEnded = true
        this.requestModelBuild()
    }

    fun showLoadMoreFailed() {
        this.showLoadMoreFailed = true
        this.requestModelBuild()
    }
}
