package app.tasks

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnolor.app.ui.bookdetail.BookDetailFragment
import com.velnolor.app.ui.gift.giftwall.GiftWallFragment
import com.velnolor.app.ui.gift.reward.RewardFragment

/**
 * One listener object for several screens; [type] tells which screen's handler [target] is:
 * 19 the book detail toolbar menu, 23 the gift wall's load-more, 24 a tap on a gift of the reward
 * grid.
 */
class FolderItemClickListener(private val target: Any, private val type: Int) :
    Toolbar.OnMenuItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (type) {
            19 -> BookDetailFragment.onToolbarMenuItemClick(target as BookDetailFragment, item)
            else -> throw IllegalStateException("No menu handler for type $type")
        }
        return true
    }

    override fun onLoadMoreRequested() {
        when (type) {
            23 -> (target as GiftWallFragment).loadMoreRewards()
            else -> throw IllegalStateException("No load-more handler for type $type")
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            // The tapped gift becomes the selection; the whole grid is redrawn to move the marker.
            24 -> with(target as RewardFragment) {
                selectedIndex = position
                getAdapter().selectedPosition = position
                getAdapter().notifyDataSetChanged()
                updateCommitButton()
            }
            else -> throw IllegalStateException("No item click handler for type $type")
        }
    }
}
