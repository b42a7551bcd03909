/*
 * Converts RewardItemModel to and from JSON objects using Moshi. fromJson reads keys in any order
 * and skips unknown ones. It decodes each value with the shared Int or String adapter and clears
 * that key's bit in mask. When all five keys were seen, it calls the constructor directly.
 * Otherwise it calls the cached defaults constructor, passing mask so that absent properties get
 * their defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RewardItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<RewardItemModel>() {

    /**
     * Positions here are the indices 0 to 4 matched in fromJson and map to the mask bits 1, 2, 4,
     * 8 and 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "prize_id", "desc", "value", "coin_name", "img"
    )
    /**
     * Shared by both Int keys, prize_id and value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "prize_id"
    )

    /**
     * Shared by desc, coin_name and img.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "desc"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(RewardItemModel)"
    }

    @Volatile
    private var constructorRef: Constructor<RewardItemModel>? = null

    override fun fromJson(reader: JsonReader): RewardItemModel {
        // Int holders start at 0, so the reflective call never receives null for an Int parameter;
        // String holders can stay null because a set mask bit makes the constructor ignore them.
        var prizeId: Int? = 0
        var desc: String? = null
        var value_: Int? = 0
        var coinName: String? = null
        var img: String? = null
        var mask: Int = -1

        reader.beginObject()

        loop@ while (reader.hasNext()) {

            // -1 means an unknown key; both its name and value are skipped so the reader moves on
            // to the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    prizeId = intAdapter.fromJson(reader)
                    if (prizeId == null) {
                        // An explicit JSON null is an error here, not a request for the default.
                        throw unexpectedNull("prize_id", "prize_id", reader)
                    }
                    mask = mask and (1.inv())
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader)
                    if (desc == null) {
                        throw unexpectedNull("desc", "desc", reader)
                    }
                    mask = mask and (2.inv())
                }
                2 -> {
                    value_ = intAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw unexpectedNull("value__", "value", reader)
                    }
                    mask = mask and (4.inv())
                }
                3 -> {
                    coinName = stringAdapter.fromJson(reader)
                    if (coinName == null) {
                        throw unexpectedNull("coin_name", "coin_name", reader)
                    }
                    mask = mask and (8.inv())
                }
                4 -> {
                    img = stringAdapter.fromJson(reader)
                    if (img == null) {
                        throw unexpectedNull("img", "img", reader)
                    }
                    mask = mask and (16.inv())
                }
                else -> Unit
            }
        }
        reader.endObject()
        // All properties were read; otherwise the defaults constructor fills in the missing ones.
        return if (mask == -32) {
            // -1 with bits 0 to 4 cleared is -32, so this branch runs only when all five keys were
            // read.
            RewardItemModel(
                prize_id = prizeId!!,
                desc = desc as String,
                value = value_!!,
                coin_name = coinName as String,
                img = img as String
            )
        } else {
            // Example: {"prize_id":3,"img":"a"} leaves mask -1 & ~1 & ~16 = -18; the bits for
            // desc, value and coin_name stay set, so they get "", 0 and "". The signature looked
            // up is the five properties, an Int mask and the marker type.
            val constructor = constructorRef ?: RewardItemModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The final null fills the marker parameter.
            constructor.newInstance(prizeId, desc, value_, coinName, img, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RewardItemModel?) {
        // Null models are refused; the message points callers that need to write null to
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All five keys are written every time, in the same order as options.
        writer.beginObject()
        writer.name("prize_id")
        intAdapter.toJson(writer, value.prize_id)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.name("coin_name")
        stringAdapter.toJson(writer, value.coin_name)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.endObject()
    }
}
