package operation.dialog.lib.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/** 充值挽留 */
@JsonClass(generateAdapter = true)
data class RetainPaymentModel(
    @Json(name = "charge_info")
    val retainChargeInfoModel: RetainChargeInfoModel? = null,
    @Json(name = "content")
    val content: String = "",
    @Json(name = "is_show")
    val isShow: Boolean = false,
    @Json(name = "title")
    val title: String = ""
) : Serializable
