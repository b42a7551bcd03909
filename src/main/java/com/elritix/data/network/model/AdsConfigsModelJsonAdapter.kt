/*
 * Converts between JSON and AdsConfigsModel, reading update_time into a Long and the list object
 * into a map of AdConfigModel. Each key read clears a bit in mask0. With both keys present the
 * primary constructor is used; otherwise the reflectively found default-argument constructor is
 * used, cached after first use. toJson writes both keys every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import reflect.impl.JsonUtil

class AdsConfigsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdsConfigsModel>() {

    private val options = JsonReader.Options.of("update_time", "list")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "updateTime")

    /**
     * Declared on Map with String keys, so the list value must be a JSON object whose values each
     * parse as AdConfigModel.
     */
    private val mutableMapOfStringAdConfigModelAdapter =
        moshi.adapter<MutableMap<String, AdConfigModel>>(Types.newParameterizedType(Map::class.java, String::class.java, AdConfigModel::class.java), emptySet(), "ads")

    @Volatile
    private var constructorRef: Constructor<AdsConfigsModel>? = null

    override fun fromJson(reader: JsonReader): AdsConfigsModel {
        var updateTime: Long = 0L
        var ads: MutableMap<String, AdConfigModel>? = null
        // Bit 0x1 tracks update_time and 0x2 tracks list; both start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    updateTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("updateTime", "update_time", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // The error names the property ads but reports the JSON key list.
                    ads = mutableMapOfStringAdConfigModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("ads", "list", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: a body with only list leaves mask0 at 0xFFFFFFFD, so updateTime comes from the
        // constructor default 0.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            AdsConfigsModel(updateTime, ads as MutableMap<String, AdConfigModel>)
        } else {
            // Fields missing from the JSON take the defaults of the synthetic constructor.
            val localConstructor: Constructor<AdsConfigsModel> = constructorRef
                ?: AdsConfigsModel::class.java.getDeclaredConstructor(
                    Long::class.java, Map::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The lookup uses Map because that is the JVM parameter type of the MutableMap
            // property; mask0 fills the trailing Int, so fields whose bits were cleared keep the
            // values passed here.
            localConstructor.newInstance(updateTime, ads, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdsConfigsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("update_time")
        longAdapter.toJson(writer, value_.updateTime)
        writer.name("list")
        mutableMapOfStringAdConfigModelAdapter.toJson(writer, value_.ads)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdsConfigsModel)"
}
