/*
 * Handles the reader's toolbar menu, taps and long-presses on the bookmark list, and results from
 * launched activities, always by reaching into the owning fragment's binding, popup, adapter and
 * view model. The "more" menu item restyles a dropdown popup and shows it, and the popup's
 * bookmark entry switches between add and remove depending on whether the current page already has
 * a bookmark. A bookmark tap jumps to the stored chapter and offset, and a long-press asks for
 * confirmation in a two-button dialog before removal. Activity results either open a chapter by id
 * or request a skipped chapter.
 */
package app.framework.common.ui.reader_group

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnolor.app.R
import com.velnolor.app.ui.settings.CommonTwoDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import app.databinding.ReaderBinding
import app.model.BookmarkItem

/**
 * One instance serves as the toolbar menu listener, the bookmark adapter's click and long-click
 * listener, and an activity-result callback, all for the same fragment.
 */
class ReaderMenuHandler(val fragment: WelvaNoFragment): Toolbar.OnMenuItemClickListener,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener,
    ActivityResultCallback<Any> {
    /**
     * Returns true for every item, so the click is always consumed. The popup opens only for the
     * more item, and only while getCurrentPageShield() is false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.more) {
            if (!(fragment.binding as ReaderBinding).readerPageView.getCurrentPageShield()) {
                val addBookmark =
                    fragment.popupView.popupWindow.contentView.findViewById<TextView>(
                        R.id.reader_menu_more_bookmark
                    )
                // getCurrentBookmarkPosition() is checked separately for the icon, the label and
                // the text color. A non-empty result means the current page holds a bookmark, so
                // all three switch to the remove variant together.
                val bookmark = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    if (fragment.binding.readerPageView.getCurrentBookmarkPosition()
                            .isNotEmpty()
                    )
                        R.drawable.ic_reader_more_menu_remove_bookmark
                    else
                        R.drawable.ic_reader_more_menu_add_bookmark
                )
                bookmark?.apply {
                    // A compound drawable needs bounds before it is drawn, and its minimum size is
                    // used for them.
                    setBounds(0, 0, minimumWidth, minimumHeight)
                    addBookmark.setCompoundDrawables(bookmark, null, null, null)
                }
                addBookmark.run {
                    text = if (fragment.binding.readerPageView.getCurrentBookmarkPosition()
                            .isNotEmpty()
                    )
                        fragment.getString(R.string.reader_remove_bookmark)
                    else
                        fragment.getString(R.string.reader_add_bookmark)
                }
                // The background returned for the current config is cast to ColorDrawable. Its
                // color then tints the popup background with SRC_IN, which keeps the background
                // shape's alpha and replaces its color.
                val color = fragment.readerLayout.settings.config.getBackground(
                    fragment.requireContext(), true
                ) as ColorDrawable
                fragment.popupView.popupWindow.contentView?.findViewById<View>(R.id.reader_more_view)?.background?.colorFilter =
                    PorterDuffColorFilter(
                        color.color, PorterDuff.Mode.SRC_IN
                    )
                // The bookmark label's color is chosen in this order: remove state first, then
                // night mode, then the default. A bookmarked page therefore shows the highlight
                // color in either theme.
                fragment.popupView.popupWindow.contentView?.findViewById<TextView>(R.id.reader_menu_more_bookmark)
                    ?.setTextColor(
                        if (fragment.binding.readerPageView.getCurrentBookmarkPosition()
                                .isNotEmpty()
                        )
                            ContextCompat.getColor(fragment.requireContext(), R.color.color_FF4D6A)
                        else if (fragment.readerLayout.settings.config.isNightMode())
                            ContextCompat.getColor(fragment.requireContext(), R.color.color_99fff)
                        else
                            ContextCompat.getColor(fragment.requireContext(), R.color.color_22162E)
                    )
                fragment.popupView.popupWindow.contentView?.findViewById<TextView>(R.id.reader_menu_more_report)
                    ?.setTextColor(
                        if (fragment.readerLayout.settings.config.isNightMode())
                            ContextCompat.getColor(fragment.requireContext(), R.color.color_99fff)
                        else
                            ContextCompat.getColor(fragment.requireContext(), R.color.color_22162E)
                    )
                fragment.popupView.popupWindow.contentView?.findViewById<TextView>(R.id.reader_menu_more_guide)
                    ?.setTextColor(
                        if (fragment.readerLayout.settings.config.isNightMode())
                            ContextCompat.getColor(fragment.requireContext(), R.color.color_99fff)
                        else
                            ContextCompat.getColor(fragment.requireContext(), R.color.color_22162E)
                    )
                // Width and height are reset to WRAP_CONTENT before each showing. The popup is
                // then anchored below the toolbar, aligned to its end edge with no offset.
                fragment.popupView.apply {
                    popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
                    popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
                }.popupWindow.showAsDropDown(fragment.binding.toolbar, 0, 0,Gravity.END)
            }
        }

        // Tracking runs for every menu item, including when the popup is not shown.
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return true
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is looked up in fragment.mBookmarkAdapter, not in the adapter passed in,
        // and the item there must be a non-null BookmarkItem.
        val item = fragment.mBookmarkAdapter.getItem(position)!! as BookmarkItem
        // The menu is hidden before the chapter request, so the reader page is visible when the
        // chapter loads.
        fragment.binding.readerMenuView.hide()
        // requestedChapterId takes the bookmark's chapter id, and the stored offset places the
        // reader inside that chapter.
        fragment.requestedChapterId = item.chapterId
        fragment.readerViewModel.requestChapter(item.offset, fragment.requestedChapterId, false)
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // Without a context no dialog appears, but true is still returned, so the long press is
        // consumed either way.
        if (fragment.context != null) CommonTwoDialog.newInstance(
            fragment.getString(R.string.remove_bookmark_title),
            fragment.getString(R.string.remove_bookmark_desc)
        ).apply {
                // Removal runs only from the right-hand button, using the position captured when
                // the long press happened.
                rightClickListener = {
                    fragment.removeBookmark(position)
                }
            }.show(fragment.childFragmentManager, "BookmarkDialog")
        return true
    }

    override fun onActivityResult(result: Any) {
        // The callback is typed Any, so the result is cast to ActivityResult before its code is
        // read.
        result as ActivityResult
        // Result code 1 opens the chapter from the extras at offset 0. If the "chapter_id" key is
        // absent, Bundle.getInt yields 0.
        if (result.resultCode == 1) {
            result.data?.extras?.let {
                val chapterId = it.getInt("chapter_id")
                fragment.readerViewModel.requestChapter(0L, chapterId, false)
            }
        }else if (result.resultCode == 1001) {
            // Result code 1001 requests the skip-chapter flow. Any other code is ignored.
            fragment.readerViewModel.requestSkipChapter(false)
        }
    }
}
