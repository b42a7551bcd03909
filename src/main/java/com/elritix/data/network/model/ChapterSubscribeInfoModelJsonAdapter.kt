/*
 * Converts ChapterSubscribeInfoModel to and from a JSON object with twelve snake_case keys through
 * Moshi. fromJson matches each key by its index in options and reads the value with one of four
 * shared adapters. It then clears that key's bit in a mask. After the object ends, the mask picks
 * either the primary constructor or a reflected defaults constructor cached in constructorRef.
 * toJson writes all twelve keys back in options order, while fromJson skips unknown keys and
 * rejects a JSON null for any known key with an exception.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class ChapterSubscribeInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChapterSubscribeInfoModel>() {

    @Volatile
    private var constructorRef: Constructor<ChapterSubscribeInfoModel>? = null

    /**
     * The position of each name is the index selectName returns, so the when branches and the bit
     * each one clears (index 0 to bit 1, index 11 to bit 0x800) depend on this order; reordering
     * names without changing the branches assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chapter_id", "chapter_title", "chapter_price", "chapter_content", "read_tips",
        "cost_type", "is_new_book", "original_price", "if_discount_price", "dedicated_premium",
        "discount", "discount_relief"
    )

    /**
     * One adapter serves every field of its kind: this one handles all six Int fields, the String
     * adapter four fields, and the Boolean and Float adapters one each.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isNewBook")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "discount")

    /**
     * The builder capacity 47 equals the literal's length: 21 characters for the prefix, 25 for
     * the class name, 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(47).append("GeneratedJsonAdapter(ChapterSubscribeInfoModel)").toString()

    override fun fromJson(reader: JsonReader): ChapterSubscribeInfoModel {
        // Primitive locals start at zero only as placeholders: if a key is missing its bit stays
        // set, and the defaults constructor substitutes the parameter's default for each set bit.
        var id = 0
        var isNewBook = false
        var discount = 0.0F
        reader.beginObject()
        var discountPrice = 0
        var dedicatedPremium = 0
        // Starts with every bit set, and each branch clears its key's bit, so after the loop a set
        // low bit marks a key that never appeared; a duplicate key overwrites the earlier value
        // and clears an already clear bit, leaving the mask unchanged.
        var mask = -1
        // String locals stay null until their key is read, and their mask bit tells which ones
        // were assigned.
        var discountText: String? = null
        var readTips: String? = null
        var content: String? = null
        var title: String? = null
        var realPrice = 0
        var type = 0
        var originPrice = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue drops the unmatched name and its whole value,
                    // including nested objects or arrays, so the loop resumes at the next key.
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a known key throws with both the property name and the JSON
                    // key in the message rather than falling back to a default; only an absent key
                    // gets the default.
                    id = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("id", "chapter_id", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("title", "chapter_title", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    realPrice = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("realPrice", "chapter_price", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    content = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("content", "chapter_content", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    readTips = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("readTips", "read_tips", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    type = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("type", "cost_type", reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    isNewBook = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isNewBook", "is_new_book", reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    originPrice = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("originPrice", "original_price", reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    discountPrice = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("discountPrice", "if_discount_price", reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    dedicatedPremium = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    discount = floatAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("discount", "discount", reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    discountText = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("discountText", "discount_relief", reader)
                    mask = mask and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // With all twelve bits cleared the mask is 0xFFFFF000, which is -4096. The String casts
        // hold here because every String bit being clear means each String local was assigned a
        // non-null value.
        return if (mask == -4096) {
            // Every property was present, so the primary constructor can be used directly.
            ChapterSubscribeInfoModel(
                id,
                title as String,
                realPrice,
                content as String,
                readTips as String,
                type,
                isNewBook,
                originPrice,
                discountPrice,
                dedicatedPremium,
                discount,
                discountText as String
            )
        } else {
            // Some properties were missing: use the synthetic defaults constructor with the mask.
            val localConstructor: Constructor<ChapterSubscribeInfoModel> = this.constructorRef
                ?: ChapterSubscribeInfoModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: with read_tips and discount_relief absent, bits 0x10 and 0x800 remain, so
            // mask is -4096 or 0x810 = -2032. The constructor then fills readTips and discountText
            // from their defaults and takes the other ten values as read. The extra Int parameter
            // in the lookup receives this mask, and the trailing null fills the
            // DefaultConstructorMarker slot.
            localConstructor.newInstance(
                id,
                title,
                realPrice,
                content,
                readTips,
                type,
                isNewBook,
                originPrice,
                discountPrice,
                dedicatedPremium,
                discount,
                discountText,
                mask,
                null
            )
        }
    }

    /**
     * Every property is written, even one equal to its default, so output always carries all
     * twelve keys in options order; a null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ChapterSubscribeInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("chapter_id")
            intAdapter.toJson(writer, value.chapterId)
            writer.name("chapter_title")
            stringAdapter.toJson(writer, value.chapterTitle)
            writer.name("chapter_price")
            intAdapter.toJson(writer, value.chapterPrice)
            writer.name("chapter_content")
            stringAdapter.toJson(writer, value.chapterContent)
            writer.name("read_tips")
            stringAdapter.toJson(writer, value.readTips)
            writer.name("cost_type")
            intAdapter.toJson(writer, value.costType)
            writer.name("is_new_book")
            booleanAdapter.toJson(writer, value.isNewBook)
            writer.name("original_price")
            intAdapter.toJson(writer, value.originalPrice)
            writer.name("if_discount_price")
            intAdapter.toJson(writer, value.ifDiscountPrice)
            writer.name("dedicated_premium")
            intAdapter.toJson(writer, value.dedicatedPremium)
            writer.name("discount")
            floatAdapter.toJson(writer, value.discount)
            writer.name("discount_relief")
            stringAdapter.toJson(writer, value.discountRelief)
            writer.endObject()
        }
    }
}
