/*
 * Converts between JSON and AdsConfigModel, using a Long adapter for update_time and a
 * parameterized List adapter for ads. fromJson clears one mask bit per key read and calls the
 * primary constructor only when both keys appeared. Otherwise it calls the Kotlin default-argument
 * constructor, found once by reflection and cached. toJson always writes both keys.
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
import operation.dialog.lib.data.network.AdConfigItemModel

class AdsConfigModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdsConfigModel>() {

    private val options = JsonReader.Options.of("update_time", "ads")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "updateTime")

    /**
     * Built from a parameterized type, so each element is handed to the adapter Moshi holds for
     * AdConfigItemModel.
     */
    private val listOfAdConfigItemModelAdapter =
        moshi.adapter<List<AdConfigItemModel>>(Types.newParameterizedType(List::class.java, AdConfigItemModel::class.java), emptySet(), "ads")

    @Volatile
    private var constructorRef: Constructor<AdsConfigModel>? = null

    override fun fromJson(reader: JsonReader): AdsConfigModel {
        var updateTime: Long = 0L
        var ads: List<AdConfigItemModel>? = null
        // Bit 0x1 marks update_time as unread and 0x2 marks ads as unread.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    updateTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("updateTime", "update_time", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A JSON null here throws instead of yielding the empty-list default.
                    ads = listOfAdConfigItemModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("ads", "ads", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing both bits gives 0xFFFFFFFC. Example: with only update_time present, mask0 is
        // 0xFFFFFFFE, so ads comes from the empty-list default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            AdsConfigModel(updateTime, ads as List<AdConfigItemModel>)
        } else {
            // Fields missing from the JSON take the defaults of the synthetic constructor.
            val localConstructor: Constructor<AdsConfigModel> = constructorRef
                ?: AdsConfigModel::class.java.getDeclaredConstructor(
                    Long::class.java, List::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // ads may still be null here; bit 0x2 in mask0 makes the constructor replace it with
            // listOf().
            localConstructor.newInstance(updateTime, ads, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdsConfigModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("update_time")
        longAdapter.toJson(writer, value_.updateTime)
        writer.name("ads")
        listOfAdConfigItemModelAdapter.toJson(writer, value_.ads)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdsConfigModel)"
}
