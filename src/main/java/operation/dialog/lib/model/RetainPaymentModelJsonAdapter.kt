/*
 * Reads and writes RetainPaymentModel as JSON with Moshi, mapping the keys charge_info, content,
 * is_show and title to its four properties. fromJson accepts keys in any order, skips unknown ones
 * and records which keys it saw in a bit mask. If all four keys arrive, it calls the constructor
 * directly. Otherwise it reflectively calls the Kotlin defaults constructor, so absent properties
 * take their declared defaults. toJson always writes all four keys.
 */
package operation.dialog.lib.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import reflect.impl.JsonUtil

class RetainPaymentModelJsonAdapter(moshi: Moshi) : JsonAdapter<RetainPaymentModel>() {
    /**
     * selectName returns the position in this list, so the order must match the when branches 0 to
     * 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "charge_info",
        "content",
        "is_show",
        "title",
    )

    private val nullableRetainChargeInfoModelAdapter: JsonAdapter<RetainChargeInfoModel?> =
        moshi.adapter(RetainChargeInfoModel::class.java, emptySet(), "retainChargeInfoModel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isShow")

    /**
     * Looked up on the first partial object and reused after that; a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RetainPaymentModel>? = null

    override fun fromJson(reader: JsonReader): RetainPaymentModel {
        var intResult: Int
        reader.beginObject()
        var retainChargeInfoModel: RetainChargeInfoModel? = null
        var content: String? = null
        // Starts as false rather than null, so the reflective call never hands null to the
        // primitive boolean parameter.
        var isShow: Boolean? = false
        var title: String? = null
        // Mask of keys not yet seen: -1 has every bit set, and each key clears its own bit
        // (charge_info 1, content 2, is_show 4, title 8). A repeated key keeps its last value.
        intResult = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Only charge_info accepts a JSON null; null for the other three keys throws
                    // through JsonUtil.unexpectedNull.
                    retainChargeInfoModel = nullableRetainChargeInfoModelAdapter.fromJson(reader)
                    intResult = intResult and 1.inv()
                }
                1 -> {
                    content = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("content", "content", reader)
                    intResult = intResult and 2.inv()
                }
                2 -> {
                    isShow = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isShow", "is_show", reader)
                    intResult = intResult and 4.inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("title", "title", reader)
                    intResult = intResult and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning every key was seen. With only content
        // and title present, the mask is -1 & ~2 & ~8 = -11, so the reflective path runs.
        if (intResult == -16) {
            // All parameters with defaults are set, invoke the constructor directly
            return RetainPaymentModel(
                retainChargeInfoModel = retainChargeInfoModel,
                content = content as String,
                isShow = isShow!!,
                title = title as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?: RetainPaymentModel::class.java.getDeclaredConstructor(
                    RetainChargeInfoModel::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The mask fills the int parameter, and its still-set bits (1 and 4 for -11) select
            // the declared defaults for charge_info and is_show; the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                retainChargeInfoModel, // 0
                content, // 1
                isShow, // 2
                title, // 3
                intResult, // 4
                null, // 5
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RetainPaymentModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("charge_info")
        nullableRetainChargeInfoModelAdapter.toJson(writer, value.retainChargeInfoModel)

        writer.name("content")
        stringAdapter.toJson(writer, value.content)

        writer.name("is_show")
        booleanAdapter.toJson(writer, value.isShow)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) { append("GeneratedJsonAdapter(RetainPaymentModel)") }
    }
}
