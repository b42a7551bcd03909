/*
 * Reads and writes GiftPackItemModel as a five-key JSON object. fromJson decodes day, id, num and
 * prize_id through one Int adapter and icon through one String adapter, clearing one mask bit per
 * key. If every key is present it calls the constructor directly. Otherwise it passes the mask to
 * the defaults constructor, which is cached in constructorRef after its first reflective lookup.
 * toJson always writes all five keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [GiftPackItemModel].
 */
class GiftPackItemModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftPackItemModel>() {

    /**
     * Indices 0 to 4 here are the branch numbers in the when of fromJson, so adding or reordering
     * keys means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "day",
        "icon",
        "id",
        "num",
        "prize_id"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "day"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "icon"
    )

    @Volatile
    private var constructorRef: Constructor<GiftPackItemModel>? = null

    override fun fromJson(reader: JsonReader): GiftPackItemModel {
        var day: Int = 0
        var icon: String? = null
        var id: Int = 0
        var num: Int = 0
        var prizeId: Int = 0
        // Bits 0 to 4 map to day, icon, id, num and prizeId; the bits above 4 stay set throughout.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    day = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("day", "day", reader)
                    // A repeated key overwrites the earlier value, and clearing a bit that is
                    // already cleared changes nothing.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "icon",
                        "icon",
                        reader
                    )
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    num = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("num", "num", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    prizeId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "prizeId",
                        "prize_id",
                        reader
                    )
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a whole nested value, so unknown objects or arrays are
                    // skipped as well.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"day":3,"icon":"x"} clears bits 0 and 1, giving 0xfffffffc. The defaults
        // constructor then supplies id, num and prizeId as 0, as declared in GiftPackItemModel.
        return if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            GiftPackItemModel(
                day = day,
                icon = icon!!,
                id = id,
                num = num,
                prizeId = prizeId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<GiftPackItemModel> = constructorRef ?: GiftPackItemModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The callee ignores the 0 placeholders for missing Int properties, because their mask
            // bits are still set.
            localConstructor.newInstance(
                day,
                icon,
                id,
                num,
                prizeId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GiftPackItemModel?) {
        // Without nullSafe() wrapping, serializing a null item fails here before anything is
        // written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        intAdapter.toJson(writer, value.day)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("num")
        intAdapter.toJson(writer, value.num)
        writer.name("prize_id")
        intAdapter.toJson(writer, value.prizeId)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(GiftPackItemModel)") }
}
