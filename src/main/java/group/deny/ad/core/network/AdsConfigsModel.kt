package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import config.AdConfig
import config.AdsConfigsContainer

/**
 * Both properties have defaults, so a response missing update_time or list still parses.
 */
@JsonClass(generateAdapter = true)
data class AdsConfigsModel(
    @Json(name = "update_time")
    val updateTime: Long = 0,
    @Json(name = "list")
    val ads: MutableMap<String, AdConfigModel> = mutableMapOf()
) {

    /**
     * Each AdConfigModel becomes an AdConfig under the same key, and lastShowTime always starts at
     * 0 rather than coming from the model.
     */
    fun toAdConfigMap(): AdsConfigsContainer {
        // mapValues builds a new map, so later changes to the container's map never reach ads.
        val configs = ads.mapValues {
            AdConfig(
                reward = it.value.reward,
                inForeground = it.value.inForeground,
                preloadThreshold = it.value.preloadThreshold,
                retryDelay = it.value.retryDelay,
                maxAdLoadAttempts = it.value.maxAdLoadAttempts,
                playInterval = it.value.playInterval,
                needRewardedVideoCache = it.value.needRewardedVideoCache,
                intervalSession = it.value.intervalSession,
                lastShowTime = 0L,
                noAdIntervalSession = it.value.noAdIntervalSession,
                isLoopBack = it.value.isLoopBack,
                isShowDelay = it.value.isShowDelay,
                showClose = it.value.showClose,
                isOnlyShowVip = it.value.isOnlyShowVip,
                canShowHeader = it.value.canShowHeader,
                clickLimit = it.value.clickLimit,
                closeLastPageAd = it.value.closeLastPageAd,
                closeNextPageAd = it.value.closeNextPageAd
            )
        }.toMutableMap()
        return AdsConfigsContainer(configs)
    }
}
