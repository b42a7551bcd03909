/*
 * Converts SplashModel to and from a JSON object with eight keys, from title to image. fromJson
 * sends each key by its options index to one of three shared adapters, for String, Int and Long,
 * skips unknown keys, rejects JSON nulls, and clears one mask bit for each key read. When all
 * eight keys were read it calls the constructor directly; otherwise it builds the object through a
 * cached reflective constructor that fills defaults for the missing keys. toJson writes every
 * property back under its JSON key in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SplashModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SplashModel>() {

    /**
     * Stays null until the first partial object arrives; volatile so a constructor stored by one
     * thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SplashModel>? = null

    /**
     * A key's index here is both its branch number in fromJson and its bit position in mask: title
     * is bit 0 and image is bit 7.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "type", "book_id", "url", "desc", "start_time", "end_time", "image")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "bookId")

    /**
     * Serves both start_time and end_time; reading them as Long keeps values that fall outside the
     * Int range.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "startTime")

    override fun fromJson(reader: JsonReader): SplashModel {
        var title: String? = null
        var type: String? = null
        var bookId = 0
        var url: String? = null
        var desc: String? = null
        // These zeros reach the default constructor only when their mask bit is still set, so they
        // are never used as values for absent keys.
        var startTime: Long = 0
        var endTime: Long = 0
        var image: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options and 0 to 7 for the keys that are.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    // The error names both bookId and book_id, the Kotlin name and the JSON name.
                    bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookId", "book_id", reader
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader
                    )
                    mask = mask and 8.inv()
                }
                4 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "desc", "desc", reader
                    )
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startTime", "start_time", reader
                    )
                    // 0x20 is bit 5, for start_time; end_time uses 0x40 and image uses 0x80.
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endTime", "end_time", reader
                    )
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "image", "image", reader
                    )
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, so all keys were read and every String cast
        // holds.
        if (mask == -256) {
            return SplashModel(
                title as String,
                type as String,
                bookId,
                url as String,
                desc as String,
                startTime,
                endTime,
                image as String
            )
        }
        // Missing properties take their default values through the synthetic constructor
        val localConstructor = constructorRef
            ?: SplashModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The Int passed before the marker is mask, and its set bits choose the defaults. Example:
        // reading only title and url gives -1 and not 1 and not 8, which is -10, so type, bookId,
        // desc, both times and image take their defaults.
        return localConstructor.newInstance(title, type, bookId, url, desc, startTime, endTime, image, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SplashModel?) {
        // Refuses null instead of writing JSON null; wrap this adapter with nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SplashModel)"
    }
}
