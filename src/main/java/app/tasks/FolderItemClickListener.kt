package app.tasks

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookDetailFragment
import com.velnolor.app.ui.gift.giftwall.GiftWallFragment
import com.velnolor.app.ui.gift.reward.RewardFragment
import group.deny.snsauth.GoogleSignInHelper

/**
 * One listener object for several screens; [type] tells which screen's handler [target] is:
 * 19 the book detail toolbar menu, 23 the gift wall's load-more, 24 a tap on a gift of the reward
 * grid, 3 the end of the Google sign-out that AuthManager starts for a stored account.
 */
class FolderItemClickListener(private val target: Any, private val type: Int) :
    Toolbar.OnMenuItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener,
    OnCompleteListener<Void> {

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
            // The free gift (0) waits for its video; a paid one's button is live, labelled as
            // UserInfoLabelUpdater and CommitRewardHandler read it (send, or get coins).
            24 -> with(target as RewardFragment) {
                selectedIndex = position
                getAdapter().selectedPosition = position
                getAdapter().notifyDataSetChanged()
                val button = requireBinding().commitButton
                if (position == 0) {
                    button.text = requireContext().getString(R.string.send_gift_watch_ad)
                    updateCommitButton()
                } else {
                    button.setBackgroundResource(R.drawable.dia_send_gift_commit_bg)
                    button.isEnabled = true
                    button.text = requireContext().getString(if (loadCount >= getRewardItems()[position].coins) R.string.send_gift_dia else R.string.get_coins_dia)
                }
            }
            else -> throw IllegalStateException("No item click handler for type $type")
        }
    }

    override fun onComplete(task: Task<Void>) {
        when (type) {
            // The stored account is signed out: the sign-in screen opens now, under the same
            // request code and detach check as AuthManager's own launch.
            3 -> with(target as GoogleSignInHelper) {
                val listener = fragmentRef ?: return
                val fragment = listener as Fragment
                if (!fragment.isDetached) {
                    fragment.startActivityForResult(googleSignInClient.signInIntent, 2020)
                }
            }
            else -> throw IllegalStateException("No completion handler for type $type")
        }
    }
}
