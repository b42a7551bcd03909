/*
 * Reads and writes BookRecommendItemModel as a JSON object with fifteen snake_case keys. fromJson
 * walks the object once, matching each key against a prebuilt options table, decoding its value
 * with one of five adapters obtained from Moshi, and clearing that key's bit in a mask. After the
 * object closes, the mask picks the build path: with all fifteen keys seen it calls the primary
 * constructor, otherwise it calls a cached reflective constructor that takes the mask and
 * substitutes the model's defaults for the missing keys. toJson writes a name for each of the
 * fifteen keys in table order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

class BookRecommendItemModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookRecommendItemModel>() {

    /**
     * Each key's position here is the number selectName returns, so the when branches and the mask
     * bits (branch n clears bit 1 shl n) depend on this order; inserting a key shifts every later
     * branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "book_id", "event_id", "prize_id", "prize_value", "free_end_time",
            "free_time_limit", "book_name", "book_cover", "book_score", "book_status",
            "book_status_name", "receive_method", "subclass_name", "receive_status")

    /**
     * Shared by all ten Int fields, not just type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "type"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "freeEndTime"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Unlike the other adapters, its result is never checked for null, so a JSON null for
     * book_cover is accepted.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(
            ImageModel::class.java,
            emptySet(),
            "cover"
        )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(),
        "score"
    )

    /**
     * Found on the first call that lacks some key and reused afterwards; if two threads miss the
     * cache together, each does the lookup and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<BookRecommendItemModel>? = null

    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(").append("BookRecommendItemModel").append(')') }

    override fun fromJson(reader: JsonReader): BookRecommendItemModel {
        // These starting values reach the model only through the defaults constructor and only in
        // slots whose mask bit is still set, where that constructor uses the declared defaults
        // instead.
        var type0: Int? = 0
        var id1: Int? = 0
        var eventId2: Int? = 0
        var prizeId3: Int? = 0
        var prizeValue4: Int? = 0
        var freeEndTime5: Long? = 0
        var freeTimeLimit6: Int? = 0
        var name7: String? = null
        var cover8: ImageModel? = null
        var score9: Float? = 0F
        var status10: Int? = 0
        var bookStatusName11: String? = null
        var receiveMethod12: Int? = 0
        var className13: String? = null
        var receiveStatus14: Int? = 0
        // Bit n stays set while key n of the options table is unseen. For example, an object with
        // only type and book_name clears bits 0 and 7, leaving 0x81.inv(), which is -130.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-nullable field throws rather than falling
                    // back to the default, because only a missing key gets the default; a repeated
                    // key simply overwrites the earlier value.
                    type0 = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    id1 = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "book_id", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    eventId2 = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    prizeId3 = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prizeId", "prize_id", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    prizeValue4 = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prizeValue", "prize_value", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    freeEndTime5 = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("freeEndTime", "free_end_time", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    freeTimeLimit6 = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("freeTimeLimit", "free_time_limit", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    name7 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "book_name", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // A null here still clears the bit, so the model receives an explicit null
                    // rather than its default, which is also null.
                    cover8 = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    score9 = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("score", "book_score", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    status10 = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "book_status", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    bookStatusName11 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookStatusName", "book_status_name", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    receiveMethod12 = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("receiveMethod", "receive_method", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    className13 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("className", "subclass_name", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    receiveStatus14 = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("receiveStatus", "receive_status", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all fifteen low bits leaves only the upper ones set: -1 with 0x7FFF cleared is
        // -32768. The !! casts below cannot fail on this path, since each slot was assigned a
        // decoded non-null value.
        if (mask0 == -32768) {
            return BookRecommendItemModel(
                type = type0!!,
                id = id1!!,
                eventId = eventId2!!,
                prizeId = prizeId3!!,
                prizeValue = prizeValue4!!,
                freeEndTime = freeEndTime5!!,
                freeTimeLimit = freeTimeLimit6!!,
                name = name7!!,
                cover = cover8,
                score = score9!!,
                status = status10!!,
                bookStatusName = bookStatusName11!!,
                receiveMethod = receiveMethod12!!,
                className = className13!!,
                receiveStatus = receiveStatus14!!
            )
        } else {
            // The parameter list is the fifteen field types in declaration order, then an Int for
            // the mask, then the marker type; it must match a constructor of the model exactly or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<BookRecommendItemModel> = this.constructorRef ?:
            BookRecommendItemModel::class.java.getDeclaredConstructor(Int::class.java,
                    Int::class.java, Int::class.java, Int::class.java, Int::class.java,
                    Long::class.java, Int::class.java, String::class.java, ImageModel::class.java,
                    Float::class.java, Int::class.java, String::class.java, Int::class.java,
                    String::class.java, Int::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With the mask -130 from the earlier example, this keeps the decoded type and name
            // and makes the constructor use defaults for the other thirteen slots; the final null
            // fills the marker parameter.
            return localConstructor.newInstance(
                type0,
                id1,
                eventId2,
                prizeId3,
                prizeValue4,
                freeEndTime5,
                freeTimeLimit6,
                name7,
                cover8,
                score9,
                status10,
                bookStatusName11,
                receiveMethod12,
                className13,
                receiveStatus14,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookRecommendItemModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written unconditionally, so default values such as 0 or an empty string
        // appear in the output instead of being omitted, and the key names must stay in step with
        // the options table.
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("book_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("event_id")
        intAdapter.toJson(writer, value_.eventId)
        writer.name("prize_id")
        intAdapter.toJson(writer, value_.prizeId)
        writer.name("prize_value")
        intAdapter.toJson(writer, value_.prizeValue)
        writer.name("free_end_time")
        longAdapter.toJson(writer, value_.freeEndTime)
        writer.name("free_time_limit")
        intAdapter.toJson(writer, value_.freeTimeLimit)
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value_.score)
        writer.name("book_status")
        intAdapter.toJson(writer, value_.status)
        writer.name("book_status_name")
        stringAdapter.toJson(writer, value_.bookStatusName)
        writer.name("receive_method")
        intAdapter.toJson(writer, value_.receiveMethod)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value_.className)
        writer.name("receive_status")
        intAdapter.toJson(writer, value_.receiveStatus)
        writer.endObject()
    }
}
