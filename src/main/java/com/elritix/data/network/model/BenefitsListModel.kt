/*
 * Describes one benefit task entry as a Moshi-mapped class in which every constructor parameter
 * has a default, so any key absent from the JSON falls back to 0, 0L or an empty string. Keys are
 * mapped explicitly through @Json names. Two computed properties re-expose benefitId and
 * taskGroupId under shorter names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class BenefitsListModel(
    @Json(name = "id") val benefitId: Int = 0,
    @Json(name = "unit") val unit: String = "",
    @Json(name = "reward_value") val rewardValue: Int = 0,
    @Json(name = "status_code") val statusCode: String = "",
    @Json(name = "task_name") val taskName: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "max") val max: Int = 0,
    @Json(name = "progress") val progress: Int = 0,
    @Json(name = "progress_unit") val progressUnit: String = "",
    @Json(name = "action_name") val actionName: String = "",
    @Json(name = "action") val action: String = "",
    @Json(name = "ad_type") val adType: Int = 0,
    @Json(name = "ad_id") val adId: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "deep_link") val deepLink: String = "",
    @Json(name = "task_type") val taskType: Int = 0,
    @Json(name = "task_group_id") val taskGroupId: Int = 0,
    @Json(name = "task_reuse_num") val taskReuseNum: Int = 0,
    @Json(name = "task_finish_num") val taskFinishNum: Int = 0,
    @Json(name = "task_seconds") val taskSeconds: Long = 0
) {
    /** The adapter writes "id" and "task_group_id" from these. */
    val id: Int get() = benefitId
    /**
     * Computed on each access without a backing field, so it always equals taskGroupId.
     */
    val groupId: Int get() = taskGroupId
}
