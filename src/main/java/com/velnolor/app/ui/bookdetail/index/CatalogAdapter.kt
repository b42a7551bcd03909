/*
 * ListView adapter over the chapter catalog that recycles rows through a holder kept in each
 * view's tag. Each row is styled from shared inputs: highlightedIds sets the name color, and
 * checkedIds with editMode set the lock icons. Changes to these inputs appear only when rows are
 * next bound.
 */
package com.velnolor.app.ui.bookdetail.index

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import com.velnolor.app.R
import app.model.CatalogChapter

class CatalogAdapter(
    val context: Context,
    @JvmField
    val items: ArrayList<CatalogChapter>
) : BaseAdapter() {

  val checkedIds: LinkedHashSet<Int> = LinkedHashSet()
  val highlightedIds: LinkedHashSet<String> = LinkedHashSet()

  var editMode = false

  override fun getCount(): Int = items.size

  override fun getItem(position: Int): Any = items[position]

  override fun getItemId(position: Int): Long = items[position].id.toLong()

  override fun getView(
      position: Int,
      convertView: View?,
      parent: ViewGroup
  ): View {

    val view = convertView ?: LayoutInflater
        .from(context)
        .inflate(R.layout.item_book_index, parent, false)
        .apply {
          // Only freshly inflated views get a holder, because recycled convertViews already carry
          // one in their tag.
          tag = BookIndexViewHolder(this)
        }

    val item = items[position]
    val holder = view.tag as BookIndexViewHolder

    holder.nameView.text = item.name
    // highlightedIds holds strings, so the Int id is turned into text before the lookup.
    holder.nameView.setTextColor(
        if (highlightedIds.contains("${item.id}"))
          ContextCompat.getColor(context, R.color.color_22162E)
        else
          ContextCompat.getColor(context, R.color.color_666666)
    )

    holder.run {
      // A type-1 chapter outside edit mode shows unlock if its id is in checkedIds and lock
      // otherwise. In edit mode every row shows unlock, and any other row shows neither icon.
      if (item.type == 1 && !editMode) {
        if (checkedIds.contains(item.id)) {
          unlockView.visibility = View.VISIBLE
          lockView.visibility = View.GONE
        } else {
          unlockView.visibility = View.GONE
          lockView.visibility = View.VISIBLE
        }
      } else {
        if (editMode) {
          unlockView.visibility = View.VISIBLE
          lockView.visibility = View.GONE
        } else {
          unlockView.visibility = View.GONE
          lockView.visibility = View.GONE
        }
      }
    }

    return view
  }
}
