/*
 * Turns a list of AdConfig entries into Epoxy models, each holding a copy of its ad with a
 * computed status and countdown. setData stores the list and requests a rebuild. Ads with showType
 * 0 get status 3, the first other ad gets 1 or 2, and later ones get 5. Clicks go to
 * adClickedListener as it stands at click time.
 */
package com.velnolor.app.ui.rewards.dialog

import config.AdConfig
import com.airbnb.epoxy.EpoxyController
import com.velnolor.app.ui.rewards.epoxy.MissionAdItemModel

class MissionAdsController : EpoxyController() {

    private var data: List<AdConfig>? = null

    fun setData(adList: List<AdConfig>) {
        data = adList
        requestModelBuild()
    }

    var adClickedListener: ((AdConfig) -> Unit)? = null

    override fun buildModels() {
        data?.let { list ->
            // Only the first ad with a non-zero showType is checked against the previous ad's interval.
            var isFirstActive = true
            list.forEachIndexed { index, ad ->
                var adStyle = when {
                    ad.showType == 0 -> 3
                    isFirstActive -> {
                        isFirstActive = false
                        // The predecessor's interval is in seconds and its lastShownTime in
                        // milliseconds. With interval 30 and a last showing ten seconds ago, the
                        // ad gets status 2 and a countTime of 30000 − 10000 = 20000 ms. An ad at
                        // index 0 never waits.
                        val isWaiting = index > 0 &&
                            list[index - 1].lastShownTime + list[index - 1].interval * 1000L > System.currentTimeMillis()
                        if (isWaiting) 2 else 1
                    }
                    else -> 5
                }
                val countTime: Long = if (adStyle == 3) 0L else {
                    when(adStyle) {
                        1 -> 0L
                        2 -> list[index-1].interval*1000L - (System.currentTimeMillis() - list[index-1].lastShownTime)
                        else -> 0L
                    }
                }
                val model = MissionAdItemModel()
                model.id("missionAdItem ${ad.page}")
                model.ad(ad.copy(adStatus = adStyle, countTime = countTime))
                model.adClickedListener {
                    this@MissionAdsController.adClickedListener?.invoke(it)
                }
                add(model)
            }
        }
    }
}
