/*
 * Activity that shows one ad page, named by the ad_page_key intent extra, each time it starts, and
 * closes itself once the plug_screen ad is dismissed.
 */
package group.deny.ad.interstitial

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import config.AdConfig
import group.deny.ad.admob.AdDelegateLazy
import group.deny.ad.admob.AdStateListener
import group.deny.ad.admob.LoadingState

class InterstitialAdMobActivity : AppCompatActivity(), AdStateListener {
    var adPage: String = ""

    private val adsDelegateFragment by AdDelegateLazy(this) {
        arrayListOf(adPage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            // adPage must be set before the delegate is first used on the next line, so the page
            // list built by the lambda holds this value rather than the empty default.
            adPage = it.getStringExtra("ad_page_key") ?: ""
        }
        adsDelegateFragment.addCallback(this)
    }

    override fun onStart() {
        super.onStart()
        adsDelegateFragment.showAd(adPage)
    }

    override fun onAdDismissed(page: String) {
        // Dismissing any other page leaves the activity open.
        if (page == "plug_screen") {
            finish()
        }
    }

    override fun onAdDisplayed(page: String) {

    }

    override fun onRewardEarned(page: String, amount: Int){

    }

    override fun onLoadingStateChanged(loadingState: LoadingState) {

    }

    override fun onLoadingStateUpdated(loadingState: LoadingState) {

    }

    override fun onConfigsLoaded(configs: Map<String, AdConfig>) {

    }

    override fun onPageLoadingStateChanged(page: String, loadingState: LoadingState) {

    }
}
