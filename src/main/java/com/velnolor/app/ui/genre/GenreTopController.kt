/*
 * Builds one tab per genre group and marks the tab at selected as chosen. setSelect stores the
 * index and rebuilds from the cached list, and a tab click reports an index to the listener.
 */
package com.velnolor.app.ui.genre

import com.airbnb.epoxy.TypedEpoxyController
import app.model.NewGenreGroup
import com.velnolor.app.ui.genre.epoxy_models.genreTopItem

class GenreTopController : TypedEpoxyController<List<NewGenreGroup>>() {

    var list: List<NewGenreGroup>? = null

    var selected: Int = 0

    private var topClickedListener: ((Int) -> Unit)? = null

    fun setSelect(selected: Int) {
        this.selected = selected
        setData(list)
    }

    override fun buildModels(data: List<NewGenreGroup>) {
        list = data
        data.forEachIndexed { index, group ->
            genreTopItem {
                id("genreTopItem ${group.title} index $index")
                group(group)
                // Forwards the Int that the model passes as its second argument, which
                // GenreFragment treats as a group index.
                listener { _, i ->
                    topClickedListener?.invoke(i)
                }
                position(index)
                selectedPosition(selected)
            }
        }
    }

    fun setOnGenreItemClickedListener(listener: ((Int) -> Unit)?) {
        topClickedListener = listener
    }

    companion object {
        const val TAG = "GenreTopController"
    }
}
