/*
 * Draws each row of the reader's chapter index. The chapter name is coloured by whether it is the
 * current chapter, already read, or unread, with separate colours for the dark theme. The divider
 * tint follows the highlight flag, and paid chapters get a lock or unlock badge. Callers fill the
 * public collections and flags. Rows are recycled through a holder kept in each view's tag.
 */
package com.velnolor.app.ui.reader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import com.velnolor.app.R
import app.model.CatalogChapter
import group.deny.reader.config.ReaderOptions

class ChapterIndexAdapter(private val context: Context, mSetting: ReaderOptions) :
    BaseAdapter() {
    val chapters = ArrayList<CatalogChapter>()
    /**
     * Holds ids as strings, and getView looks them up with id.toString(), so entries must be the
     * decimal form of chapter ids.
     */
    val readChapterIds = LinkedHashSet<String>()
    /**
     * Consulted only for paid chapters, and only while isAllUnlocked is false.
     */
    val unlockedChapterIds = HashSet<Int>()

    var isHighlighted: Boolean = false
    var isDarkTheme: Boolean = false

    /** The reader's night mode: the dark-theme colours. */
    var isNightMode: Boolean
        get() = isDarkTheme
        set(value) {
            isDarkTheme = value
        }

    /** Whether the page has a texture background; the rows are drawn the same either way. */
    var isTextureTheme: Boolean = false

    override fun getCount() = chapters.size

    override fun getItem(position: Int) = chapters[position]

    override fun getItemId(position: Int) = chapters[position].id.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated only when nothing is recycled, and its holder is stored in the
        // tag; the cast below relies on every recycled view coming from this adapter.
        val view: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_reader_index, parent, false).also {
            it.tag = ReaderIndexViewHolder(it)
        }
        val chapter= chapters[position]
        val id = chapter.id
        val holder = view.tag as ReaderIndexViewHolder
        holder.nameView.text = chapter.name

        if (isHighlighted) {
            holder.lineView.setBackgroundResource(R.color.color_EDEDED)
        } else {
            holder.lineView.setBackgroundResource(R.color.color_1Afff)
        }
        when {
            // The branch order sets priority, so a chapter that is both current and read shows the
            // accent colour.
            id == currentChapterId -> holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            readChapterIds.contains(id.toString()) -> if (isDarkTheme) {
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_99fff))
            }else{
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_22162E))
            }
            else -> if (isDarkTheme) {
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_4dfff))
            }else{
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_A3A1A6))
            }
        }

        // Any non-zero vip value counts as paid.
        val paid = chapter.vip != 0
        holder.vipView.run {
            if (paid) {
                // The badge is a lock only when neither the global flag nor the per-chapter set
                // unlocks this chapter.
                if (!isAllUnlocked && !unlockedChapterIds.contains(id)) {
                    setImageResource(if (isDarkTheme) R.drawable.ic_lock_vip_darktheme else R.drawable.ic_lock_vip)
                } else {
                    setImageResource(if (isDarkTheme) R.drawable.ic_unlock_vip_darktheme else R.drawable.ic_unlock_vip)
                }
            }
            // INVISIBLE rather than GONE keeps the badge's space for free chapters. A recycled
            // badge may still hold an old image, but it stays hidden.
            visibility = if (paid) View.VISIBLE else View.INVISIBLE
        }

        return view
    }

    @JvmField
    var currentChapterId: Int = 0

    var isAllUnlocked: Boolean = false
}
