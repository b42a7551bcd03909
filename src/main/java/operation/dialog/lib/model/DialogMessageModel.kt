/*
 * Holds code, desc and message read from JSON by Moshi, each with a default used when its key is
 * absent.
 */
package operation.dialog.lib.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DialogMessageModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "message") val message: String = "",
)
