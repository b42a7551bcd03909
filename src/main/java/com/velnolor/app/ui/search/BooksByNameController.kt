/*
 * Builds the Epoxy list of book-name search results. Callers push results through setCurData or
 * empty the list through clearData; each sets the flag and then calls setData, which triggers
 * buildModels. While the flag is set, nothing is built. Otherwise each book becomes a row that
 * carries the query name, a spacer follows, and row clicks reach the registered listener.
 */
package com.velnolor.app.ui.search

import com.airbnb.epoxy.TypedEpoxyController
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import app.model.SearchBook as Book

class BooksByNameController : TypedEpoxyController<List<Book>>() {
    private var bookName= ""
    /**
     * Starts true, so no rows appear until setCurData is first called.
     */
    private var clearData=true
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener?=null


    private fun onItemClicked(tag:Int, any: Any?=null, any2:String?=null){
        epoxyOnItemClickListener?.onClick(tag,any,any2)
    }

    override fun buildModels(data:  List<Book>?) {
        if (!clearData) {
            data?.forEachIndexed { index, book ->
                SearchBookByNameItem_()
                    .id("searchBookByNameItem ${book.name}")
                    .book(book)
                    .bookName(bookName)
                    .clickListener {
                        // Tag 1 marks a book click and passes the clicked book's name (SearchActivity searches it).
                        onItemClicked(1,it.name)
                    }
                    .addTo(this)
            }
            // Trailing spacer after a non-empty result list
            if (!data.isNullOrEmpty()){
                SearchBookSpaceItemModel()
                    .apply {
                        setSearchBookSpaceId()
                    }
                    .addTo(this)
            }
        }
    }

    fun clearData(){
       // The flag is set before setData, so the rebuild it starts adds no rows.
       clearData=true
        setData(emptyList())
    }

    fun setCurData(bookName:String,data: List<Book>){
        // Both fields are set before setData because the rebuild it starts reads them.
        clearData= false
        this.bookName=bookName
        setData(data)
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?){
        this.epoxyOnItemClickListener=epoxyOnItemClickListener
     }
}
