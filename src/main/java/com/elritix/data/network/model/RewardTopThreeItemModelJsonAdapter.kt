/*
 * Converts RewardTopThreeItemModel to and from JSON objects using Moshi. fromJson reads num,
 * user_id, avatar_url and name in any order. It skips unknown keys, rejects explicit nulls and
 * clears one mask bit per key read. With all four present, it calls the data class constructor.
 * Otherwise it uses the cached reflective defaults constructor, so missing fields take 0 or empty
 * string. toJson writes all four keys every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RewardTopThreeItemModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<RewardTopThreeItemModel>() {

    /**
     * Index order sets the mask bits: num 1, user_id 2, avatar_url 4, name 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "num",
        "user_id",
        "avatar_url",
        "name"
    )
    /**
     * Decodes both num and user_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "num"
    )

    /**
     * Decodes both avatar_url and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "avatarUrl"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(RewardTopThreeItemModel)"
    }

    @Volatile
    private var constructorRef: Constructor<RewardTopThreeItemModel>? = null

    override fun fromJson(reader: JsonReader): RewardTopThreeItemModel {
        var num: Int? = 0
        var userId: Int? = 0
        var avatarUrl: String? = null
        var name: String? = null
        // Starts with all bits set; a bit still set after the loop marks a key the JSON did not
        // contain.
        var mask: Int = -1

        reader.beginObject()

        loop@ while (reader.hasNext()) {

            // Unknown keys return -1 and are skipped whole, name then value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    num = intAdapter.fromJson(reader)
                    if (num == null) {
                        throw unexpectedNull("num", "num", reader)
                    }
                    // A duplicated key clears the same bit again, and the last value read wins.
                    mask = mask and (1.inv())
                }
                1 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw unexpectedNull("userId", "user_id", reader)
                    }
                    mask = mask and (2.inv())
                }
                2 -> {
                    avatarUrl = stringAdapter.fromJson(reader)
                    if (avatarUrl == null) {
                        throw unexpectedNull("avatarUrl", "avatar_url", reader)
                    }
                    mask = mask and (4.inv())
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                    mask = mask and (8.inv())
                }
                else -> Unit
            }
        }
        reader.endObject()
        // All properties were read; otherwise the defaults constructor fills in the missing ones.
        return if (mask == -16) {
            // Clearing all four bits gives -16, so the direct constructor is used only when every
            // key was present.
            RewardTopThreeItemModel(
                num = num!!,
                userId = userId!!,
                avatarUrl = avatarUrl as String,
                name = name as String
            )
        } else {
            // Example: {"num":1,"name":"a"} leaves mask -1 & ~1 & ~8 = -10, so userId and
            // avatarUrl take their defaults, 0 and empty string, through this constructor taking
            // the four properties, an Int mask and the marker type.
            val constructor = constructorRef ?: RewardTopThreeItemModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // num and userId hold 0 rather than null when unread, so the primitive parameters
            // always receive a value; the trailing null fills the marker.
            constructor.newInstance(num, userId, avatarUrl, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RewardTopThreeItemModel?) {
        // Null input is refused; nullSafe() is the route for nullable values.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("num")
        intAdapter.toJson(writer, value.num)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
