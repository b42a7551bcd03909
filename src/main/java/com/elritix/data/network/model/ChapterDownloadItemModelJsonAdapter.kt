/*
 * Converts between JSON objects and ChapterDownloadItemModel, mapping eleven snake_case keys to
 * the model's constructor parameters. fromJson walks the object once. It stores each known value
 * in a local and clears one bit in a mask for it. It then builds the model through the primary
 * constructor when every key was seen, or through a reflectively found defaults constructor when
 * some were missing. toJson writes all eleven keys back in a fixed order. The options list, the
 * when branches, the mask bits and the constructor arguments all follow one property order, so
 * adding or moving a property means changing all four together.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ChapterDownloadItemModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChapterDownloadItemModel>() {

    /**
     * selectName returns the position of a matched key in this list, so the order here decides
     * which when branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chapter_num",
        "chapter_title",
        "chapter_code_desc",
        "count",
        "discount",
        "discount_relief",
        "if_discount_price",
        "origin_price",
        "real_price",
        "discount_desc",
        "chapter_id",
    )

    /**
     * One adapter serves every Int property; the string argument only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "chapterNum")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "chapterTitle")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "discount")

    @Volatile
    private var constructorRef: Constructor<ChapterDownloadItemModel>? = null

    override fun fromJson(reader: JsonReader): ChapterDownloadItemModel {
        // These zero and null starting values reach the model only through the defaults
        // constructor, which replaces each one whose mask bit is still set.
        var chapterNum = 0
        var chapterTitle: String? = null
        var chapterCodeDesc: String? = null
        var count = 0
        var discount = 0f
        var discountRelief: String? = null
        var ifDiscountPrice = 0
        var originPrice = 0
        var realPrice = 0
        var discountDesc: String? = null
        var chapterId = 0
        // Each property read clears its bit; any bit left set means that property takes its default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested content
                    // included, so extra server fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a known key raises an error instead of falling
                    // back to the default, and the key's bit is cleared only after a value was
                    // read.
                    chapterNum = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("chapterNum", "chapter_num", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    chapterTitle = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("chapterTitle", "chapter_title", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    chapterCodeDesc = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "chapterCodeDesc",
                            "chapter_code_desc",
                            reader
                        )
                    mask = mask and 4.inv()
                }

                3 -> {
                    count = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("count", "count", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    discount = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull("discount", "discount", reader)
                    // Bits follow the option index: index n clears 1 shl n, so index 4 clears 0x10
                    // and index 10 clears 0x400.
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    discountRelief = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "discountRelief",
                            "discount_relief",
                            reader
                        )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    ifDiscountPrice = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "ifDiscountPrice",
                            "if_discount_price",
                            reader
                        )
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    originPrice = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("originPrice", "origin_price", reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    realPrice = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("realPrice", "real_price", reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    discountDesc = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("discountReliefZH", "discount_desc", reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    chapterId = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("chapterId", "chapter_id", reader)
                    mask = mask and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // With all eleven low bits cleared, -1 becomes -2048, so this path means every key
        // appeared. The String casts cannot fail here, because each string branch has run and
        // rejected null. If, say, only count were missing, bit 3 stays set, the mask is -2040 and
        // the else path runs.
        return if (mask == -2048) {
            ChapterDownloadItemModel(
                chapterNum,
                chapterTitle as String,
                chapterCodeDesc as String,
                count,
                discount,
                discountRelief as String,
                ifDiscountPrice,
                originPrice,
                realPrice,
                discountDesc as String,
                chapterId,
            )
        } else {
            // Some properties were absent: use the synthetic constructor that fills in defaults.
            val localConstructor = constructorRef ?: ChapterDownloadItemModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caching the lookup lets later partial objects skip reflection.
                constructorRef = it
            }
            // Arguments are the eleven values, then the mask naming which ones to replace with
            // declared defaults, then null for the marker parameter that sets this signature apart
            // from the public constructor.
            localConstructor.newInstance(
                chapterNum,
                chapterTitle,
                chapterCodeDesc,
                count,
                discount,
                discountRelief,
                ifDiscountPrice,
                originPrice,
                realPrice,
                discountDesc,
                chapterId,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChapterDownloadItemModel?) {
        // Only non-null values are accepted; callers with nullable values must wrap this adapter
        // in nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when it holds its default, in the same order as the options
        // list.
        writer.beginObject()
        writer.name("chapter_num")
        intAdapter.toJson(writer, value.chapterNum)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("chapter_code_desc")
        stringAdapter.toJson(writer, value.chapterCodeDesc)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("discount")
        floatAdapter.toJson(writer, value.discount)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value.discountRelief)
        writer.name("if_discount_price")
        intAdapter.toJson(writer, value.ifDiscountPrice)
        writer.name("origin_price")
        intAdapter.toJson(writer, value.originPrice)
        writer.name("real_price")
        intAdapter.toJson(writer, value.realPrice)
        writer.name("discount_desc")
        stringAdapter.toJson(writer, value.discountReliefZH)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChapterDownloadItemModel)"
}
