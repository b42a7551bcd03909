/*
 * Builds one Epoxy item per book of a UserActionPopActionDetail and sends every item click to a
 * single EpoxyOnItemClickListener. Each item carries the detail's title, the book and whether that
 * book's id is in the controller's id list. setData stores the detail and asks for a rebuild.
 * setBookIds replaces the id list but rebuilds only once data exists, so the ids may arrive before
 * or after the data.
 */
package com.velnolor.app.view.actiondialog

import com.airbnb.epoxy.EpoxyController
import com.velnolor.app.R.id as AppIds
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.velnolor.app.ui.library.dialog.DialogSixItemModel
import listener.BookClickListener
import app.userdialog.UserActionPopActionDetail
import app.model.Book

class DialogSixController : EpoxyController() {

    private var data: UserActionPopActionDetail? = null
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    /**
     * Ids of books already in the library; each build reads them to set inLib on every item.
     */
    private val bookIds = mutableListOf<Int>()

    /**
     * Does nothing while no listener is set; position receives the fixed codes chosen in the item
     * listener rather than an adapter position.
     */
    private fun onItemClicked(position: Int, item: Any? = null, extra: String? = null) {
        epoxyOnItemClickListener?.onClick(position, item, extra)
    }

    override fun buildModels() {
        // No models are built before setData; a null title throws during the build, and the index
        // in each model id keeps ids unique when the same book appears twice.
        val data = data ?: return
        (data.books as List<Book>).forEachIndexed { index, book ->
            add(
                (DialogSixItemModel()
                    .id(
                        "dialogSixItem ${book.id} $index"
                    ) as DialogSixItemModel)
                    .title(
                        data.title
                            ?: throw IllegalArgumentException("title cannot be null")
                    )
                    .book(book)
                    .inLib(
                        bookIds.contains(book.id)
                    )
                    .listener({ view, item, _, _ ->
                        when (view.id) {
                            // A tap on the add-to-library button reports code 12, and any other
                            // tap in the item reports code 1, both with the tapped item.
                            AppIds.btn_add_library -> {
                                onItemClicked(12, item)
                            }

                            else -> {
                                onItemClicked(1, item)
                            }
                        }
                    })
            )
        }
    }

    /**
     * Copies the given ids, so later changes to the caller's list do not reach the controller.
     */
    fun setBookIds(bookIds: List<Int>) {
        this.bookIds.clear()
        this.bookIds.addAll(bookIds)
        if (this.data != null) {
            requestModelBuild()
        }
    }

    fun setData(data: UserActionPopActionDetail) {
        this.data = data
        requestModelBuild()
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }
}
