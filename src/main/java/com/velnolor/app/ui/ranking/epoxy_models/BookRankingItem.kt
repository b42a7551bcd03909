/*
 * Shows one ranking entry: a caller sets book and rank, then calls bindData, which loads the
 * cover, fills title, score, view count and rank badge, and rebuilds up to three tag views. Tag
 * views taken off the flow layout go into viewPool and are reused before any new one is inflated,
 * so rebinding the same item avoids extra inflation. A click on the item reports the book with its
 * 1-based rank, and a click on a tag reports that tag's text.
 */
package com.velnolor.app.ui.ranking.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.children
import androidx.core.view.isVisible

import listener.BannerVisibleListener

import com.bumptech.glide.Glide
import com.velnolor.app.R

import app.databinding.RankingItemBinding

import app.model.RankBook

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BookRankingItem(context: Context) : FrameLayout(context) {

    companion object {
        const val ZERO_INDEX = 0
        const val DEFAULT_VALUE = 0
    }

    /**
     * The first access inflates ranking_item_book and adds it as this view's child, so the layout
     * appears only once bindData has run.
     */
    private val binding: RankingItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.ranking_item_book, this, false)
        addView(view)
        RankingItemBinding.bind(view)
    }

    // Tag views taken off the flow layout, reused on the next bind
    val viewPool = ArrayDeque<View>()

    @JvmField
    var rank: Int = 0

    /**
     * Must be set before bindData, which reads it throughout.
     */
    lateinit var book: RankBook

    @JvmField
    var listener: ((RankBook, Int) -> Unit)? = null

    var mFlItemClick: ((String) -> Unit)? = null

    var visibleChangeListener: BannerVisibleListener<RankBook?, Boolean?, Int?>? = null

    @SuppressLint("SetTextI18n", "ResourceType")
    fun bindData() {
        Glide.with(binding.cover)
            .load(book.cover?.url)
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            // Was .transform(...): a cross-fade is a transition, not a transformation.
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)

        binding.title.text = book.title
        // One decimal place, so a score of 8 shows as 8.0; the next line hides it unless the score
        // is above 0.
        binding.score.text = String.format("%.1f", book.score)

        binding.score.isVisible = book.score > 0

        // rank is 0-based, so the label and the click callback both use rank + 1.
        binding.rank.text = (rank + 1).toString()
        // Three-digit labels get smaller text: rank 99 shows 100 at 10f.
        binding.rank.textSize = if (rank > 98) 10f else 14f

        binding.totalPv.text = book.totalPv
        binding.totalPv.isVisible = book.totalPv != "0"

        // Ranks 0 to 2 (shown as 1 to 3) each get their own badge, and every other rank shares
        // one.
        when (rank) {
            0 -> {
                binding.rank.setBackgroundResource(
                    R.drawable.ic_item_ranking_book_1_new
                )
            }
            1 -> {
                binding.rank.setBackgroundResource(
                    R.drawable.ic_item_ranking_book_2_new
                )
            }
            2 -> {
                binding.rank.setBackgroundResource(
                    R.drawable.ic_item_ranking_book_3_new
                )
            }
            else ->{
                binding.rank.setBackgroundResource(
                    R.drawable.ic_item_ranking_book_other
                )
            }
        }

        if (book.tags.isNotBlank()) {
            binding.bookFlow.isVisible = true
            val categories = book.tags.split(",")
            val children = binding.bookFlow.children
            // Current tags move into the pool before the layout is cleared so they can be reused;
            // any left unused stay pooled.
            viewPool.addAll(children)
            binding.bookFlow.removeAllViews()
            categories.forEach { category ->
                if (category.isNotBlank() && binding.bookFlow.childCount <= 2) {
                    val tab = viewPool.removeFirstOrNull() as TextView?
                        ?: LayoutInflater.from(context).inflate(
                            R.layout.ranking_item_book_tab,
                            binding.bookFlow,
                            false
                        ) as TextView
                    tab.text = "#$category"
                    tab.setOnClickListener { mFlItemClick?.invoke(category) }
                    binding.bookFlow.addView(tab)
                }
            }
        } else {
            binding.bookFlow.isVisible = false
        }

        setOnClickListener {
            listener?.invoke(book, rank + 1)
        }
    }
}
