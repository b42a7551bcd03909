/*
 * Holds a string-keyed map of ad settings, read from JSON list, and its update time, and turns the
 * map into the app's AdsConfig container of AdConfig entries.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import config.AdConfig
import app.model.AdsConfig as AdsConfigsContainer
import com.elritix.data.network.model.AdConfigModel

@JsonClass(generateAdapter = true)
data class AdsConfigsModel(
    @Json(name = "update_time")
    val updateTime: Long = 0,
    @Json(name = "list")
    val ads: MutableMap<String, AdConfigModel> = mutableMapOf()
) {

    /**
     * Keys are kept, and each AdConfigModel is copied field by field into a new AdConfig. An empty
     * map gives an empty container, and updateTime is not carried over.
     */
    fun toAdConfigMap(): AdsConfigsContainer {
        val configs = ads.mapValues {
            // lastShowTime is set to 0L for every entry, so converted configs start with no
            // recorded show time.
            AdConfig(
                id = it.value.id,
                platform = it.value.platform,
                page = it.value.page,
                pageTitle = it.value.pageTitle,
                desc = it.value.desc,
                reward = it.value.reward,
                showNum = it.value.showNum,
                interval = it.value.interval,
                lastShowTime = 0L,
                totalNum = it.value.totalNum,
                versionId = it.value.versionId,
                pageId = it.value.pageId,
                showBookNum = it.value.showBookNum,
                dedicatedPremium = it.value.dedicatedPremium,
                advertisType = it.value.advertisType,
                nextAdIntervalTime = it.value.nextAdIntervalTime,
                loopUnit = it.value.loopUnit,
                loopNum = it.value.loopNum
            )
        }.toMutableMap()
        return AdsConfigsContainer(configs)
    }
}
