/*
 * Handles a choice from the reward dialog by the mission type in the pair's first element, casting
 * the second element to match. A BenefitItem link is opened and may leave a pending reward on the
 * owner, an AdsItem shows an ad or a loading dialog, and any other type calls B on the dialog.
 */
package app.framework.common.ui.reader_group

import com.velnolor.app.R
import com.velnolor.app.ui.rewards.domain.AdMissionType
import com.velnolor.app.ui.rewards.domain.AdsItem
import app.deeplink.DeepLinkRouter
import group.deny.ad.admob.AdDelegateFragment
import model.BenefitItem

class RewardDialogUpdateAction(private val owner: WelvaNoFragment) : (Pair<AdMissionType, Any?>) -> Unit {
    override fun invoke(it: Pair<AdMissionType, Any?>) {
        val type = it.first
        // The second element must be a BenefitItem here, or the cast throws ClassCastException.
        if (type == AdMissionType(0)) {
            val item = it.second as BenefitItem
            // The && runs left to right, so the link is opened before the other two tests. The
            // reward is held only when the open succeeds, rewardAfterVisit is set and the link
            // starts with "http".
            if (DeepLinkRouter().openUrlWithSource(owner.requireContext(), item.link, "lottery") &&
                item.rewardAfterVisit && item.link.startsWith("http")
            ) {
                owner.lastRewardTime = System.currentTimeMillis()
                owner.pendingReward = item
            }
        } else if (type == AdMissionType(1)) {
            val it1 = it.second as AdsItem
            owner.shouldShowReward = true
            // If showAd returns false, the page is kept in pendingAdPage and a loading dialog is
            // shown.
            if (!AdDelegateFragment.showAd(owner.adsFragment, it1.page)) {
                owner.pendingAdPage = it1.page
                owner.mLoadingDialog.message = owner.getString(R.string.loading_message)
                owner.mLoadingDialog.show()
            }
        } else {
            owner.rewardDialog.value.B()
        }
    }
}
