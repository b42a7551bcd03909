package app.framework.common.ui.reader_group.sameauthor

import android.view.View
import androidx.fragment.app.Fragment
import app.model.BulkUnlockItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.velnolor.app.ui.download.ChapterDownloadFragment
import com.velnolor.app.ui.download.DownloadAdapter

/**
 * Row taps of a chapter list. Kind 2, the download screen's bulk options: the tapped option
 * becomes the highlighted one and the screen shows its count and price.
 */
class ChapterItemClickListener(private val fragment: Fragment, private val kind: Int) :
    OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            2 -> {
                val options = adapter as DownloadAdapter
                val item = options.data[position] as BulkUnlockItem
                options.selectedPosition = position
                options.notifyDataSetChanged()
                (fragment as ChapterDownloadFragment).updateChapterInfo(item)
            }
        }
    }
}
