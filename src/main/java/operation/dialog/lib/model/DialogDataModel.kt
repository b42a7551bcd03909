/*
 * Holds one dialog record that Moshi reads from JSON, with the JSON key for each property given by
 * its @Json name. Only id has no default, so the input must contain it. Every other property falls
 * back to its default when its key is absent.
 */
package operation.dialog.lib.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
class DialogDataModel(

    @Json(name = "id") val id: Int,
    @Json(name = "touch_event ") val touchEvent: String = "",
    @Json(name = "layout_type") val layoutType: Int = 0,
    @Json(name = "action_type") val actionType: String = "",
    @Json(name = "extra_data") val extraData: MutableMap<String, String> = mutableMapOf(),
    @Json(name = "image") val image: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "button_text") val buttonText: String = "",
    @Json(name = "send_time") val sendTime: Long = 0,
    @Json(name = "deeplink") val deeplink: String = "",
) : Serializable
