/*
 * Maps SimpleChapterModel to and from a JSON object with the keys id, title, vip, price and utime.
 * fromJson sends each key by its index in options to a shared Int adapter or to a String adapter,
 * skips unknown keys, and clears one mask bit for each key it reads. A complete object goes
 * straight to the constructor; a partial one goes through a cached reflective constructor that
 * supplies the defaults. toJson writes all five keys and uses utime for hash.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SimpleChapterModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SimpleChapterModel>() {

    @Volatile
    private var constructorRef: Constructor<SimpleChapterModel>? = null

    /**
     * Indices 0 to 4 follow this order and must match both the when branches and the mask bits 1,
     * 2, 4, 8 and 0x10; reordering one without the others assigns values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "vip", "price", "utime")

    /**
     * One Int adapter serves id, vip, price and hash, because none of them carries a qualifier
     * annotation.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): SimpleChapterModel {
        var id = 0
        // Nullable only so that an absent title can be told apart from a read one; a title that
        // was read is never null.
        var title: String? = null
        var vip = 0
        var price = 0
        var hash = 0
        // A cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    vip = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vip", "vip", reader
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "price", "price", reader
                    )
                    mask = mask and 8.inv()
                }
                4 -> {
                    // The error names both the property hash and the JSON key utime, because the
                    // two names differ.
                    hash = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hash", "utime", reader
                    )
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so every key was read and title is non-null.
        if (mask == -32) {
            return SimpleChapterModel(id, title as String, vip, price, hash)
        }
        // Missing properties take their default values through the synthetic constructor
        val localConstructor = constructorRef
            ?: SimpleChapterModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Example: an object with only id 3 and a title gives mask -4; bits 4, 8 and 16 stay set,
        // so vip, price and hash take their default 0.
        return localConstructor.newInstance(id, title, vip, price, hash, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SimpleChapterModel?) {
        // Null values throw; wrap this adapter with nullSafe() to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("vip")
        intAdapter.toJson(writer, value.vip)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("utime")
        intAdapter.toJson(writer, value.hash)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SimpleChapterModel)"
    }
}
