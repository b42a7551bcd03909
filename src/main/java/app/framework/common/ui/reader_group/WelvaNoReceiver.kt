/*
 * Acts as a broadcast receiver for a reader fragment and picks its branch from the type fixed at
 * construction. It can refresh chapter content, update the battery level and clock on the page,
 * flag that a refresh is needed, or show an in-reader mission notifier. The chapter branch either
 * resubscribes during a retry, or refreshes the chapter with a price position and a bulk-unlock
 * flag read from views on the current page, and then clears the first-launch flag. The default
 * branch reads timer and mission extras, stops the report timer when no next time is sent, and
 * keeps at most one notifier in the root view.
 */
package app.framework.common.ui.reader_group

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import app.framework.common.ui.reader_group.unlock.ReaderUnlockBulkAdapter

import com.velnolor.app.R
import com.velnolor.app.widgets.swipedismiss.NotifierHolder as Notifier
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import databinding.ReaderGroupFragBinding as ReaderBinding
import group.deny.ad.manager.AdManager
import app.book.db.ScreenUtils

/**
 * Any type value other than the three constants falls through to the mission-notifier branch.
 */
class WelvaNoReceiver(val fragment: WelvaNoFragment, val type: Int):
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // One receiver class serves several broadcasts, chosen by type
        when (type) {
            TYPE_REFRESH_CHAPTER -> {
                // A null intent does nothing here, and isFirstLaunch is left unchanged.
                if (intent != null) {
                    // AdManager.notifyIfNewDay() runs on every non-null refresh broadcast, before
                    // the retry check.
                    AdManager.notifyIfNewDay()

                    // A pending retry after the first launch keeps the current chapter id in
                    // requestedChapterId and resubscribes the book instead of refreshing the
                    // chapter.
                    if (fragment.readerViewModel.isRetrying && !fragment.isFirstLaunch) {
                        fragment.requestedChapterId = fragment.readerViewModel.currentChapter.chapterId
                        fragment.readerViewModel.subscribeBook()
                    } else {
                        // Bulk unlock counts only on a PaymentPageItem after the first launch. The
                        // auto-unlock checkbox state is pushed to chapterActionSubject and copied
                        // to the reader menu, so both agree.
                        val isUnlockBulk = (fragment.binding as ReaderBinding).readerPageView.mCurrentChapterItem is PaymentPageItem && !fragment.isFirstLaunch
                        if (isUnlockBulk) {
                            val autoUnlockChapter = (fragment.binding as ReaderBinding).readerPageView.currentPageView?.extraView?.findViewById<View>(R.id.payment_auto_unlock)
                            if (autoUnlockChapter is AppCompatCheckBox) {
                                fragment.readerViewModel.chapterActionSubject.onNext(autoUnlockChapter.isChecked)
                                (fragment.binding as ReaderBinding).readerMenu.setAutoUnlock(autoUnlockChapter.isChecked)
                            }
                        }
                        val requestedAutoUnlock = (fragment.binding as ReaderBinding).readerPageView.mCurrentChapterItem is UnlockPageItem
                        // pricePosition stays 0 unless the current item is an UnlockPageItem whose
                        // extra view holds a RecyclerView backed by ReaderUnlockBulkAdapter. For
                        // example, if the selected row has pageIndex 5, the call becomes
                        // refreshChapter(5, isUnlockBulk).
                        val pricePosition = if (requestedAutoUnlock) {
                            val chapterList = (fragment.binding as ReaderBinding).readerPageView.currentPageView?.extraView?.findViewById<View>(R.id.unlock_list)
                            if (chapterList != null && chapterList is RecyclerView) {
                                if (chapterList.adapter is ReaderUnlockBulkAdapter) {
                                    val adapter = chapterList.adapter as ReaderUnlockBulkAdapter
                                    adapter.data[adapter.selectedPosition].pageIndex
                                }else{
                                    0
                                }
                            }else{
                                0
                            }
                        } else {
                            0
                        }
                        fragment.readerViewModel.refreshChapter(pricePosition, isUnlockBulk)
                    }
                    // The flag is cleared after the first non-null refresh broadcast, which lets
                    // later broadcasts take the retry or bulk-unlock paths.
                    if (fragment.isFirstLaunch) {
                        fragment.isFirstLaunch = false
                    }
                }
                return
            }
            TYPE_REFRESH_BATTERY -> {
                // One receiver of this type handles both battery and time-tick actions. The
                // battery level defaults to 0 when the extra is missing and is passed on as the
                // raw level.
                intent!!.apply {
                    if (action == Intent.ACTION_BATTERY_CHANGED) {
                        val level = getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                        fragment.binding.readerPageView.setBattery(level.toFloat())
                    } else if (action == Intent.ACTION_TIME_TICK) {
                        // A time tick redraws only the current page view, and only if one exists.
                        fragment.binding.readerPageView.currentPageView?.refreshPage()
                    }
                }
                return
            }
            TYPE_USER_FIRST_CHARGE -> {
                // This branch only marks the fragment and does no refresh itself.
                fragment.needsRefresh = true
                return
            }
            else -> {
                // A missing or zero next_time stops the report timer. The notifier appears only
                // when new_remind is true and ids is non-empty.
                val nextTime = intent!!.getLongExtra("next_time",0)
                if (nextTime == 0L) {
                    fragment.stopReportTimer()
                }
                val newRemind = intent.getBooleanExtra("new_remind",false)
                val message = intent.getStringExtra("message")?:""
                val missionIds = intent.getIntArrayExtra("ids")?: intArrayOf()
                if (missionIds.isNotEmpty() && newRemind) {
                    val notifier = Notifier(fragment.requireContext())
                    // The notifier attaches to the root view of the fragment's view, which must be
                    // a ViewGroup.
                    notifier.container = (fragment.view?.rootView as? ViewGroup)!!
                    with(notifier.notifier){
                        setIcon(R.drawable.ic_mission_checked_sp)
                        setMessage(message)
                        setAutoHide(4000)
                        setNightTheme(fragment.readerLayout.config.theme.isDark())
                        setMargin(ScreenUtils.dpToPxInt(8))
                        // Tapping the button removes the notifier and launches one READER
                        // user-task event for each mission id.
                        setOnButtonClickListener {
                            notifier.container.removeView(notifier.notifier)
                            missionIds.forEach { id ->
                                fragment.requireActivity().launchUserTaskEvent(id,Event.UserTaskEvent.READER)
                            }
                        }
                    }
                    with(notifier.container){
                        // Only one notifier is shown at a time
                        val oldNotifier = findViewById<View>(R.id.notifier_container)
                        if (oldNotifier != null) {
                            removeView(oldNotifier)
                        }
                        // The notifier gets elevation 6 and is inserted at child index 0 of the
                        // container.
                        notifier.notifier.elevation = 6f
                        addView(notifier.notifier,0)
                    }
                }
            }
        }
    }

    companion object {
        const val TYPE_REFRESH_CHAPTER = 0
        const val TYPE_REFRESH_BATTERY = 1
        const val TYPE_USER_FIRST_CHARGE = 2
    }
}
