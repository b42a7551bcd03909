/*
 * Builds one Epoxy item per book in a Recommend's data list. Each item is marked as in the library
 * when its id appears in bookIds. Clicks and visibility changes from the items go to listener
 * lambdas set by the host. setData stores the recommend and rebuilds. setBookIds replaces the id
 * list but rebuilds only once data exists, so nothing is shown until setData has been called.
 */
package com.velnolor.app.ui.library.dialog

import com.airbnb.epoxy.EpoxyController
import com.velnolor.app.R
import com.velnolor.app.ui.home.ItemSensorData
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import app.model.Book
import app.model.Recommend

class RecommendDialogController : EpoxyController() {

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    private var bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)? = null
    private var bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    /**
     * Stays null until setData runs; while it is null, buildModels produces no items.
     */
    private var data: Recommend? = null
    private val bookIds = mutableListOf<Int>()
    private fun onItemClicked(
        type: Int,
        data: Any? = null,
        name: String? = null,
        sensorData: ItemSensorData? = null
    ) {
        epoxyOnItemClickListener?.onClick(type, data, name, sensorData)
    }

    private fun onItemFullVisibleChangeListener(bookId: String, visible: Boolean) {
        // The third argument is always 0 for this listener.
        bookItemFullVisibleChangeListener?.invoke(bookId, visible, 0)
    }

    private fun onItemVisibleChangeListener(visible: Boolean, sensorData: ItemSensorData) {
        bookItemVisibleChangeListener?.invoke(visible, sensorData)
    }

    override fun buildModels() {
        val data = data ?: return
        (data.data as List<Book>).forEachIndexed { index, book ->
            dialogSixItem {
                // The id joins the book id and its position, so the same book listed twice still
                // gets distinct ids; for example, book 42 at index 3 gives "dialogSixItem 42 3".
                id("dialogSixItem ${book.bookId} $index")
                // A recommend without a name makes the build throw at the first book.
                title(data.name ?: throw IllegalArgumentException("title cannot be null"))
                book(book)
                recommend(data)
                val contains = bookIds.contains(book.bookId)
                inLib(contains)
                // The sensor data carries the book id as text, the index twice, a fixed 0 and the
                // recommend id as text.
                val sensorData = ItemSensorData(
                    "${book.bookId}",
                    index,
                    index,
                    0,
                    "${data.id}"
                )
                sensorData(sensorData)
                // 12: add to library, 1: open the book
                listener { view, bk, recommendData, itemSensorData ->
                    if (view.id == R.id.btn_add_library) {
                        onItemClicked(12, bk)
                    } else {
                        onItemClicked(1, bk to recommendData, sensorData = itemSensorData)
                    }
                }
                visibleChangeListener { visible, sensorData ->
                    onItemVisibleChangeListener(visible!!, sensorData!!)
                }
                fullVisibleChangeListener { visible, _, bookId ->
                    onItemFullVisibleChangeListener(bookId!!, visible!!)
                }
            }
        }
    }

    fun setBookIds(bookIds: List<Int>) {
        this.bookIds.apply {
            clear()
            addAll(bookIds)
        }
        // Before any data is set, only the ids are stored, and the first build after setData uses
        // them.
        if (data != null) requestModelBuild()
    }

    fun setData(recommend: Recommend) {
        this.data = recommend
        requestModelBuild()
    }

    fun setOnBookItemFullVisibleChangeListener(bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)?) {
        this.bookItemFullVisibleChangeListener = bookItemFullVisibleChangeListener
    }

    fun setOnBookItemVisibleChangeListener(bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)?) {
        this.bookItemVisibleChangeListener = bookItemVisibleChangeListener
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }
}
