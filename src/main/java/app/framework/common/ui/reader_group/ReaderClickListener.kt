package app.framework.common.ui.reader_group

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import com.velnolor.app.ui.reader.IssueReportDialog
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * The reader screen's click handler; kind tells which view it was set on:
 * 0 first-open guide, 1 reading-mode guide, 2 settings button, 3 "add to library" bar,
 * 4/5/6 the "more" popup's bookmarks/report/guide items, 7 toolbar back, 8 reader status layer,
 * 9/10/11 catalog reverse/ascending/descending, 12/13/14 retry on the reader/bookmark/catalog
 * error views.
 */
class ReaderClickListener(private val fragment: WelvaNoFragment, private val kind: Int) : View.OnClickListener {

  override fun onClick(v: View) {
    val binding = fragment.binding
    when (kind) {
      0 -> binding.guideReader.guideReaderRoot.visibility = View.GONE
      1 -> {
        binding.readerGuide.guideAnimator?.cancel()
        binding.readerGuide.visibility = View.GONE
      }
      2 -> {
        // The settings panel replaces the bars.
        fragment.toggleToolbars()
        binding.readerMenu.visibility = View.VISIBLE
      }
      3 -> {
        fragment.addToWishlist()
        binding.readerSettingAddLibraryContainer.visibility = View.GONE
      }
      4 -> {
        fragment.mPopupView.popupWindow.dismiss()
        // The page on screen is bookmarked (from its start, with its first words), then the list shows it.
        val detail = fragment.mViewModel.currentChapterDetail!!
        val start = binding.readerPageView.currentPosition.toInt()
        val words = binding.readerPageView.getChapterPageWords()
        Completable.fromAction(ChapterSaveTask(fragment.mViewModel, detail.id, start, start + words.length, detail.name, words))
          .subscribeOn(Schedulers.io()).subscribe()
        binding.tableContent.isSelected = false
        binding.tableMark.isSelected = true
        binding.drawerLayout.openDrawer(GravityCompat.START)
      }
      5 -> {
        fragment.mPopupView.popupWindow.dismiss()
        // The dialog reports the words of the page on screen.
        val dialog = IssueReportDialog()
        val text = binding.readerPageView.getChapterPageWords()
        dialog.arguments = bundleOf("text" to text)
        // The whole page is reported, so no paragraph: the dialog's default index.
        dialog.submitListener = IssueDialogAction(fragment, text, IssueReportDialog.DEFAULT_INDEX)
        dialog.show(fragment.childFragmentManager, "IssueReportDialog")
      }
      6 -> {
        fragment.mPopupView.popupWindow.dismiss()
        fragment.showGuideIfFirstOpen(true)
      }
      7 -> if (!fragment.onBackPressed()) fragment.finishActivity()
      // The status layer covers the page while it loads; taps on it must not reach the page.
      8 -> Unit
      9 -> {
        val ascending = binding.catalogSortAsc.visibility != View.VISIBLE
        fragment.showSortOrder(ascending)
        fragment.mAdapter.chapters.reverse()
        fragment.mAdapter.notifyDataSetChanged()
      }
      10, 11 -> {
        // Tapping the shown order switches to the other one.
        fragment.showSortOrder(kind == 11)
        fragment.mAdapter.chapters.reverse()
        fragment.mAdapter.notifyDataSetChanged()
      }
      12 -> fragment.mViewModel.resetAndReload()
      13 -> fragment.mViewModel.requestBookmark()
      14 -> fragment.mViewModel.showCatalog(true)
    }
  }
}
