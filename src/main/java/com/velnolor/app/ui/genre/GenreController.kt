/*
 * Builds the genre grid from GenreListData. Each group adds a full-width title row and then its
 * genres at one span each, so the two-span grid set up by GenreFragment shows genres two to a row.
 * While building, it fills two adapter-position maps that the fragment reads to jump from a tab to
 * a group and to choose the tab for the current scroll position.
 */
package com.velnolor.app.ui.genre

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback
import com.airbnb.epoxy.TypedEpoxyController
import app.model.GenreListData
import app.model.NewGenreItem
import com.velnolor.app.ui.genre.epoxy_models.genreItem
import com.velnolor.app.ui.genre.epoxy_models.genreTitleItem

class GenreController : TypedEpoxyController<GenreListData>() {

    private var bookItemClickedListener: ((NewGenreItem) -> Unit)? = null

    override fun buildModels(data: GenreListData) {
        // Tracks the adapter position. For groups of 2 and 3 genres, the titles land at 0 and 3
        // and the genres at 1–2 and 4–6, and groupIndexAtPosition maps positions 0–2 to group 0
        // and 3–6 to group 1.
        var index = 0
        data.groups.forEachIndexed { groupIndex, group ->
            titlePositionOfGroup[groupIndex] = index
            groupIndexAtPosition[index] = groupIndex
            genreTitleItem {
                id("genreTitleItem ${group.title}")
                group(group)
                spanSizeOverride(defaultSpanSize)
            }
            group.item.forEachIndexed { itemIndex, genre ->
                index++
                groupIndexAtPosition[index] = groupIndex
                genreItem {
                    id("genreItem ${group.title} ${group.item.size} ${genre.groupId}")
                    genre(genre)
                    // This is the genre's index within its group, not its adapter position.
                    position(itemIndex)
                    listener {
                        bookItemClickedListener?.invoke(it)
                    }
                    spanSizeOverride(spanSize1)
                }
            }
            // Steps past the group's last genre so that the next group's title gets its own
            // position.
            index++
        }
    }

    companion object {
        const val TAG = "DiscountController"

        // IndexedFunction's kinds 3 and 4: a full row of the 2-span grid, and half a row.
        @JvmStatic fun spanSizeForKind3(totalSpanCount: Int, position: Int, itemCount: Int) = 2
        @JvmStatic fun spanSizeForKind4(totalSpanCount: Int, position: Int, itemCount: Int) = 1
    }

    private val defaultSpanSize: SpanSizeOverrideCallback = SpanSizeOverrideCallback { _, _, _ -> 2 }
    private val spanSize1: SpanSizeOverrideCallback = SpanSizeOverrideCallback { _, _, _ -> 1 }

    val titlePositionOfGroup = mutableMapOf<Int, Int>()
    val groupIndexAtPosition = mutableMapOf<Int, Int>()

    fun setOnGenreItemClickedListener(listener: ((NewGenreItem) -> Unit)?) {
        bookItemClickedListener = listener
    }
}
