package app.framework.common.ui.reader_group

import android.app.Activity
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import app.model.BookmarkItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnolor.app.R
import com.velnolor.app.ui.login.email.LoginIntents

/**
 * The reader's callbacks that are not clicks on plain views: results of screens opened for a
 * result, the toolbar menu, and taps on the bookmark list.
 */
class ReaderCallbacks(private val fragment: WelvaNoFragment) : ActivityResultCallback<ActivityResult>,
  Toolbar.OnMenuItemClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

  /** Coming back from a screen that succeeded (login, payment) reloads the book. */
  override fun onActivityResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      fragment.mViewModel.resetAndReload()
    }
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    if (item.itemId != R.id.more) return false
    fragment.mPopupView.popupWindow.showAsDropDown(fragment.binding.readerToolbar, 0, 0, GravityCompat.END)
    return true
  }

  /** Opens the bookmarked chapter at the bookmark's position. */
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val item = adapter.getItem(position) as? BookmarkItem ?: return
    fragment.binding.drawerLayout.closeDrawers()
    fragment.mViewModel.requestChapter(item.position.toLong(), item.chapterId, false)
  }

  /** A long press offers to remove the bookmark; confirming removes it (BookmarkRequestAction). */
  override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
    val dialog = LoginIntents.newCommonTwoDialog(
      title = fragment.getString(R.string.remove_bookmark_title),
      message = fragment.getString(R.string.remove_bookmark_desc)
    )
    dialog.rightClickListener = BookmarkRequestAction(fragment, position)
    dialog.show(fragment.childFragmentManager, "BookmarkDialog")
    return true
  }
}
