package com.velnolor.app.ui.library

import android.view.View
import androidx.core.os.bundleOf
import com.velnolor.app.R
import group.deny.app.analytics.SensorsAnalytics
import app.model.ActOperationResult
import elritix.io.component.widget.BannerView

internal class ActOperationListener(
    private val fragment: LibraryFragment,
) : (ActOperationResult) -> Unit {

    override fun invoke(p1: ActOperationResult) {

        fragment.apply {
            // Stored before the checks, so the latest result is kept even when no banner is added.
            actOperationResult = p1

            // The banner header is added at most once, never in manage mode, and only when there
            // are operations.
            if (!isManageMode && shelfAdapter.headerLayoutCount == 0 && p1.count > 0) {

                p1.operations?.takeIf { it.isNotEmpty() }?.let { data ->

                    libraryItemDecoration.isEditable = true

                    shelfAdapter.addHeaderView(headerBannerView)

                    headerBannerView.findViewById<BannerView>(R.id.library_recommend_banner).apply {
                        adapter.placeholderColor = R.drawable.banner_placeholder
                        adapter.errorColor = R.drawable.banner_placeholder

                        setData(data.map { LibraryItem(it) })

                        // A single banner needs no page indicator.
                        if (p1.count < 2) {
                            indicatorLayout.visibility = View.GONE
                        } else {
                            indicatorLayout.visibility = View.VISIBLE
                        }

                        // Away from the top, the first task runs after 200 ms and the guide task
                        // after 400 ms, so the guide comes second. Not posted: LibraryTask is
                        // LibraryFragmentRunnable, which stays in pending/ (it calls the absent
                        // refreshLibrary and the obfuscated shelfList.v0); isAtTop is absent.
                        // if (!LibraryFragment.isAtTop(binding.shelfList)) {
                        //     binding.shelfList.postDelayed(LibraryTask(fragment, 1), 200)
                        //
                        //     if (guideRequested) {
                        //         binding.shelfList.postDelayed(LibraryTask(fragment, 2), 200 * 2)
                        //     }
                        // }

                        // One show event per banner, all reported with position "18".
                        data.forEach {
                            val eventId = it.id.toString()
                            SensorsAnalytics.mFbLogger.logEvent("event_banner_show", bundleOf("position" to "18", "event_id" to eventId))
                        }
                        // data is non-empty here, so data[0] exists.
                        saViewModel.startBannerShowTimer(
                            "2",
                            data[0].id.toString(),
                            "0",
                            true,
                            data[0].eventId,
                            data[0].groupId.toString()
                        )

                        // The listener the code names here is the obfuscated
                        // androidx.privacysandbox.ads.adservices.java.internal.a(5, fragment, p1),
                        // unreadable, so the banner gets none.
                        setOnIndicatorPositionChangedListener(
                            null
                        )
                    }
                }
            }
        }
    }
}
