/*
 * Handles a tap on a list row and acts for one of several screens, chosen by the kind number given
 * at construction. Each branch casts the fragment to the screen type that its kind expects, so a
 * mismatched pair throws ClassCastException on the first tap. Some branches have two modes. While
 * a selection bar is visible, a tap toggles the row in the adapter's selection collections and
 * publishes the new count. Otherwise the tap opens the book through EmailPageConfig.start. The
 * same-author list uses kind 0.
 */
package app.framework.common.ui.reader_group.sameauthor

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.velnolor.app.ui.feedback.user.FeedbackImagePreview
import app.util.UiUtils
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.activitycenter.ActivityCenterFragment
import com.velnolor.app.ui.download.ChapterDownloadFragment
import com.velnolor.app.ui.download.manage.ChapterDownloadManageFragment
import com.velnolor.app.ui.feedback.submit.AddImageEntity
import com.velnolor.app.ui.feedback.submit.ImageItemEntity
import com.velnolor.app.ui.feedback.submit.SubmitFeedBackFragment
import com.velnolor.app.ui.history.HistoryFragment
import com.velnolor.app.ui.login.LoginActivity
import com.velnolor.app.ui.login.email.EmailPageConfig
import com.velnolor.app.ui.subscribe.record.SubscribeRecordFragment
import app.deeplink.DeepLinkRouter
import app.model.ActAll
import app.model.BulkUnlockItem
import app.model.CostBook
import app.model.Download
import app.model.ReadLogItem

// Item click handling shared by several screens; [kind] selects the screen.
class SameAuthorClickHandler(val fragment: BaseBindingFragment<*>, val kind: Int) : OnItemClickListener() {
    /**
     * position is the adapter position of the tapped row, and every branch indexes its adapter's
     * data with it, so it must be in range.
     */
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (kind) {
            0 -> {
                // The cast also smart-casts fragment for the rest of the branch, which gives
                // access to mAdapter.
                fragment as SameAuthorFragment
                // Passes the adapter's item id for that row, narrowed from Long to Int.
                EmailPageConfig.start(
                    fragment.requireContext(),
                    (fragment.mAdapter.getItemId(position)).toInt()
                )
            }
            1 -> {
                fragment as ActivityCenterFragment
                val item = fragment.mAdapter.data[position] as ActAll
                // An event with eventStatus 2 only gets a toast with the activity_is_over text,
                // and nothing is opened.
                if (item.eventStatus == 2) {
                    UiUtils.showToast(
                        fragment.requireContext(),
                        fragment.getString(R.string.activity_is_over)
                    )
                } else if (!DeepLinkRouter().openUrlWithSource(fragment.requireContext(), item.url, "event_center"))
                    // Reached only when openUrlWithSource returns false for the event url. The
                    // login screen is then started for a result with request code 100, so the
                    // fragment's result handling has to match that code.
                    fragment.startActivityForResult(
                        LoginActivity.loginDialogConfig.intentFor(fragment.requireContext()),
                        100
                    )
            }
            2 -> {
                fragment as ChapterDownloadFragment
                // This is null when the adapter is null. The is-check below then skips the branch,
                // as it does for rows that are not a BulkUnlockItem.
                val data = adapter?.data?.get(position)
                if (data is BulkUnlockItem) {
                    val downloadAdapter = fragment.downloadAdapter
                    val lastPosition = downloadAdapter.selectedPosition
                    // Single choice: both the old and the new row are redrawn so the old one loses
                    // its highlight. Tapping the row already chosen skips the redraw but still
                    // refreshes the chapter info.
                    if (position != lastPosition) {
                        downloadAdapter.selectedPosition = position
                        downloadAdapter.notifyItemChanged(lastPosition)
                        downloadAdapter.notifyItemChanged(downloadAdapter.selectedPosition)
                    }
                    ChapterDownloadFragment.updateChapterInfo(fragment, data)
                }
            }
            3 -> {
                fragment as ChapterDownloadManageFragment
                // A visible bottom bar means selection mode; otherwise the tap may open the book.
                if (ChapterDownloadManageFragment.getBinding(fragment).bottomBar.visibility == View.VISIBLE) {
                    val selectAdapter = fragment.selectAdapter
                    val bookId = selectAdapter.getItem(position).bookId
                    val selected = selectAdapter.selectedIds
                    val selectedChapterIds = selectAdapter.selectedChapterIds

                    // Toggles the book id in selectedIds, and the row position gets the matching
                    // add or remove in selectedChapterIds.
                    if (selected.contains(bookId)) {
                        selected.remove(bookId)
                        selectedChapterIds.remove(position)
                    } else {
                        selected.add(bookId)
                        selectedChapterIds.add(position)
                    }

                    // Publishes the new selection size to listeners, then redraws only the tapped
                    // row.
                    selectAdapter.selectedCount.onNext(selected.size)
                    selectAdapter.notifyItemChanged(position)
                } else {
                    // Only rows with downloadState 0 open; a tap on a row in any other state is
                    // ignored.
                    if ((fragment.selectAdapter.data[position] as Download).downloadState == 0) {
                        EmailPageConfig.start(
                            fragment.requireContext(),
                            (fragment.selectAdapter.data[position] as Download).bookId
                        )
                    }
                }
            }
            4 -> {
                fragment as SubmitFeedBackFragment
                // Force-unwraps adapter, so this branch needs a non-null adapter.
                val t = adapter!!.data[position] as MultiItemEntity
                when (t) {
                    is AddImageEntity -> fragment.imagePickerLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                    is ImageItemEntity -> {
                        // Only image entries go into the preview array, so the add-image tile is
                        // left out; the tapped image's place among them is the index passed on.
                        val data = fragment.imgAdapter.data.filterIsInstance<ImageItemEntity>()
                        // For example, with the add tile and images A, B and C in the adapter,
                        // tapping B passes [A, B, C] and index 1.
                        val img = data.mapTo(ArrayList()) { it.imageUri.toString() }
                        FeedbackImagePreview.open(
                            fragment.requireContext(),
                            img.toTypedArray(),
                            data.indexOf(t)
                        )
                    }
                }
            }
            5 -> {
                fragment as HistoryFragment
                // Same toggle as kind 3, driven by the edit group's visibility and the history
                // adapter's pendingIds collection.
                if (HistoryFragment.getBinding(fragment).editGroup.visibility == View.VISIBLE) {
                    val historyAdapter = fragment.adapter
                    val bookId = historyAdapter.getItem(position).bookId
                    val selected = historyAdapter.selectedIds
                    val selectedPosition = historyAdapter.pendingIds

                    if (selected.contains(bookId)) {
                        selected.remove(bookId)
                        selectedPosition.remove(position)
                    } else {
                        selected.add(bookId)
                        selectedPosition.add(position)
                    }

                    // The count goes out through selectionSubject.subject and not through a direct
                    // subject.
                    historyAdapter.selectionSubject.subject.onNext(selected.size)
                    historyAdapter.notifyItemChanged(position)
                } else {
                    val item = fragment.adapter.data[position] as ReadLogItem
                    // Outside edit mode the tap opens the book with the source page history.
                    EmailPageConfig.start(
                        requireContext = fragment.requireContext(),
                        bookId = item.bookId,
                        sourcePage = "history"
                    )
                }
            }
            else -> {
                // Any kind other than 0 to 5 lands here, so this fallback cast must also match the
                // fragment.
                fragment as SubscribeRecordFragment
                // The cast to nullable CostBook lets a null entry skip opening instead of
                // throwing.
                val item = fragment.getAdapter().data[position] as CostBook?
                if (item != null) {
                    EmailPageConfig.start(
                        requireContext = fragment.requireContext(),
                        bookId = item.bookId,
                        sourcePage = "unlocked"
                    )
                }
            }
        }
    }
}

/** The feedback form's image adapter, under the name the handler reads (the form has getImgAdapter()). */
private val SubmitFeedBackFragment.imgAdapter get() = getImgAdapter()
