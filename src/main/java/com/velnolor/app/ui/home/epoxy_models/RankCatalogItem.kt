/*
 * Renders up to four rank tabs from list and reports taps on them. bindRankItems first hides tabs
 * 2 to 4. It then sets the title, click handler and selected state for each entry present and
 * shows that entry's tab. Entries past the fourth are ignored, and tab 1 stays visible even for an
 * empty list. A tap reaches listener with the tab's index and RankTitle unless that index equals
 * select.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.RankItemBinding
import app.model.RankTitle
import com.velnolor.app.R

class RankCatalogItem(context: Context) : FrameLayout(context, null, 0) {

  var select: Int = defaultSelect
  lateinit var list: List<RankTitle>

  var listener: ((Int, rank: RankTitle) -> Unit)? = null

  var index: Int = 0
  private val binding: RankItemBinding by lazy {
    val view = LayoutInflater.from(context).inflate(R.layout.item_rank_catalog, this, false)
    addView(view)
    RankItemBinding.bind(view)
  }

  companion object {
    const val defaultSelect = 0
  }

  /**
   * Example: a two-entry list shows rank1 and rank2 while rank3 and rank4 stay GONE.
   */
  fun bindRankItems() {
    binding.rank2.visibility = GONE
    binding.rank3.visibility = GONE
    binding.rank4.visibility = GONE
    if (list.isNotEmpty()) {
      binding.rank1.text = list[0].title
      binding.rank1.setOnClickListener(Select(0))
      binding.rank1.isSelected = list[0].selected
    }
    if (list.size > 1) {
      binding.rank2.text = list[1].title
      binding.rank2.setOnClickListener(Select(1))
      binding.rank2.isSelected = list[1].selected
      binding.rank2.visibility = VISIBLE
    }
    if (list.size > 2) {
      binding.rank3.text = list[2].title
      binding.rank3.setOnClickListener(Select(2))
      binding.rank3.isSelected = list[2].selected
      binding.rank3.visibility = VISIBLE
    }
    if (list.size > 3) {
      binding.rank4.text = list[3].title
      binding.rank4.setOnClickListener(Select(3))
      binding.rank4.isSelected = list[3].selected
      binding.rank4.visibility = VISIBLE
    }

  }

  inner class Select(private val index: Int) : OnClickListener {

    override fun onClick(v: View?) {
      // select starts at 0, so tapping the first tab does nothing until select changes.
      if (index != select)
        listener?.invoke(index, list[index])
    }
  }

}
