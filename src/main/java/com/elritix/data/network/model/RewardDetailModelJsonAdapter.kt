/*
 * Converts RewardDetailModel to and from JSON objects using Moshi. fromJson walks the object's
 * keys and matches each against options by position. It decodes each value with the shared Int,
 * Long or String adapter and clears one bit of mask per key seen. After the object closes, mask
 * picks the plain constructor when all seven keys were present. Otherwise it uses the Kotlin
 * defaults constructor, found by reflection and cached in constructorRef, which fills in the
 * missing ones. toJson always writes all seven keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RewardDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<RewardDetailModel>() {

    /**
     * Key order here fixes the index selectName returns, from case 0 for id to case 6 for
     * prize_desc, and each case clears mask bit 1 shl that index; reordering keys means changing
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "cost_time",
        "cost_coin",
        "cost_premium",
        "book_id",
        "book_name",
        "prize_desc"
    )
    /**
     * This one Int adapter decodes and encodes every Int property (id, cost_coin, cost_premium,
     * book_id), not only id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "id"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "costTime"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "bookName"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(RewardDetailModel)"
    }

    @Volatile
    private var constructorRef: Constructor<RewardDetailModel>? = null

    override fun fromJson(`reader`: JsonReader): RewardDetailModel {
        // Int and Long holders start at zero rather than null, so the reflective call below never
        // passes null for a primitive parameter. An unread slot is ignored because its mask bit
        // stays set, which is also why the String holders may stay null.
        var id: Int? = 0
        var costTime: Long? = 0L
        var costCoin: Int? = 0
        var costPremium: Int? = 0
        var bookId: Int? = 0
        var bookName: String? = null
        var prizeDesc: String? = null
        // mask starts with every bit set; each key read clears its bit, so a bit still set marks a
        // property the JSON left out.
        var mask: Int = -1
        `reader`.beginObject()

        loop@ while (`reader`.hasNext()) {

            // selectName returns the key's index in options, or -1 for an unknown key, which is
            // not consumed and so must be skipped, name and value alike.
            when (`reader`.selectName(options)) {
                -1 -> {
                    `reader`.skipName()
                    `reader`.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(`reader`)
                    if (id == null) {
                        // A JSON null for a present key is rejected rather than replaced by the
                        // default; unexpectedNull builds the exception naming both the property
                        // and the JSON key.
                        throw unexpectedNull("id", "id", `reader`)
                    }
                    // A repeated key clears the same bit again, and its later value overwrites the
                    // earlier one.
                    mask = mask and (1.inv())
                }
                1 -> {
                    costTime = longAdapter.fromJson(`reader`)
                    if (costTime == null) {
                        throw unexpectedNull("costTime", "cost_time", `reader`)
                    }
                    mask = mask and (2.inv())
                }
                2 -> {
                    costCoin = intAdapter.fromJson(`reader`)
                    if (costCoin == null) {
                        throw unexpectedNull("costCoin", "cost_coin", `reader`)
                    }
                    mask = mask and (4.inv())
                }
                3 -> {

                    costPremium = intAdapter.fromJson(`reader`)
                    if (costPremium == null) {
                        throw unexpectedNull("costPremium", "cost_premium", `reader`)
                    }
                    mask = mask and (8.inv())
                }
                4 -> {
                    bookId = intAdapter.fromJson(`reader`)
                    if (bookId == null) {
                        throw unexpectedNull("bookId", "book_id", `reader`)
                    }
                    mask = mask and (16.inv())
                }
                5 -> {
                    bookName = stringAdapter.fromJson(`reader`)
                    if (bookName == null) {
                        throw unexpectedNull("bookName", "book_name", `reader`)
                    }
                    mask = mask and (32.inv())
                }
                6 -> {
                    prizeDesc = stringAdapter.fromJson(`reader`)
                    if (prizeDesc == null) {
                        throw unexpectedNull("prizeDesc", "prize_desc", `reader`)
                    }
                    mask = mask and (64.inv())
                }
                else -> Unit
            }
        }
        `reader`.endObject()
        // All properties were read; otherwise the defaults constructor fills in the missing ones.
        return if (mask == -128) {
            // Clearing bits 0 through 6 of -1 leaves -128, so this branch runs only when all seven
            // keys appeared; the casts and !! cannot fail, since every case rejected null.
            RewardDetailModel(
                id = id!!,
                costTime = costTime!!,
                costCoin = costCoin!!,
                costPremium = costPremium!!,
                bookId = bookId!!,
                bookName = bookName as String,
                prizeDesc = prizeDesc as String
            )
        } else {
            // Example: {"id":5,"book_name":"x"} clears bits 1 and 32, leaving mask -34; the bits
            // still set for the other five properties make the Kotlin constructor use their
            // declared defaults, 0 or empty string. Its parameters are the seven properties, the
            // mask as an Int and a marker type.
            val constructor = constructorRef ?: RewardDetailModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // mask tells the constructor which arguments to ignore, and the trailing null fills
            // the marker parameter.
            constructor.newInstance(
                id,
                costTime,
                costCoin,
                costPremium,
                bookId,
                bookName,
                prizeDesc,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RewardDetailModel?) {
        // A null model is refused; callers that need to write null must use the adapter's
        // nullSafe() wrapper, as the message says.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every property is written, including those still at their defaults, so the output always
        // carries all seven keys.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("cost_time")
        longAdapter.toJson(writer, value_.costTime)
        writer.name("cost_coin")
        intAdapter.toJson(writer, value_.costCoin)
        writer.name("cost_premium")
        intAdapter.toJson(writer, value_.costPremium)
        writer.name("book_id")
        intAdapter.toJson(writer, value_.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.bookName)
        writer.name("prize_desc")
        stringAdapter.toJson(writer, value_.prizeDesc)
        writer.endObject()
    }
}
