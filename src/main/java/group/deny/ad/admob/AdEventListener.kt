package group.deny.ad.admob

import config.AdConfig

/**
 * The ad events under the names the reader uses. The ad fragment reports through AdStateListener;
 * each of its events is handed to the matching call here.
 */
interface AdEventListener : AdStateListener {

  fun onAdShow(page: String)

  fun onAdReward(page: String, reward: Int)

  fun onAdClose(page: String)

  fun onInterstitialLoadingState(loadingState: LoadingState)

  fun onNativeLoadingState(loadingState: LoadingState)

  fun onAdConfigs(configs: Map<String, AdConfig>)

  fun onAdLoadingState(page: String, loadingState: LoadingState)

  override fun onAdDisplayed(adUnitId: String) = onAdShow(adUnitId)

  override fun onRewardEarned(adUnitId: String, amount: Int) = onAdReward(adUnitId, amount)

  override fun onLoadingStateUpdated(loadingState: LoadingState) = onInterstitialLoadingState(loadingState)

  override fun onAdDismissed(adUnitId: String) = onAdClose(adUnitId)

  override fun onStateChanged(loadingState: LoadingState) = onNativeLoadingState(loadingState)

  @Suppress("UNCHECKED_CAST")
  override fun onExtrasReceived(extras: Map<Any?, Any?>) = onAdConfigs(extras as Map<String, AdConfig>)

  override fun onAdUnitStateChanged(adUnitId: String, loadingState: LoadingState) =
    onAdLoadingState(adUnitId, loadingState)
}
