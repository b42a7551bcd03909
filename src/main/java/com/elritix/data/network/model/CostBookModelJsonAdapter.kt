/*
 * Converts CostBookModel to and from a JSON object with snake_case keys. fromJson reads keys in
 * any order into nullable locals and clears one bit of an int mask for each required key it finds.
 * It then builds the model with the normal constructor when every key except book_cover was
 * present, and otherwise with a cached reflective constructor that receives the mask. toJson
 * writes the keys in one fixed order, partly through ObjectUtils helpers. The per-type adapters
 * are fetched from Moshi once, at construction, and shared by all fields of their type.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import reflect.impl.JsonUtil
import util.ObjectUtils
import java.lang.reflect.Constructor
import app.framework.common.ui.reader_group.buildCheckedString
import app.framework.common.ui.reader_group.requireIntValue
import app.framework.common.ui.reader_group.writeIntValue
import app.framework.common.ui.reader_group.writeNamedValue

/**
 * [JsonAdapter] for [CostBookModel].
 */
class CostBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<CostBookModel>() {
    /**
     * The position of each key fixes the index selectName returns, and index n clears mask bit 1
     * shl n in fromJson, so inserting or reordering a key means renumbering the branches and their
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coin",
        "premium",
        "cost_num",
        "book_id",
        "book_name",
        "author_name",
        "is_discount",
        "book_cover",
        "whole_subscribe",
        "cost_time",
        "section_id"
    )

    /**
     * The last argument is a field name Moshi uses only in error messages; this one adapter also
     * reads premium, cost_num, book_id and section_id.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "coin")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookName")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDiscount")

    /**
     * Nullable because book_cover may be null or absent in the payload.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "costTime")

    @Volatile
    private var constructorRef: Constructor<CostBookModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CostBookModel)"

    override fun fromJson(reader: JsonReader): CostBookModel {
        var coin: Int? = 0
        var premium: Int? = 0
        var costNum: Int? = 0
        var bookId: Int? = 0
        var bookName: String? = null
        var authorName: String? = null
        var isDiscount: Boolean? = false
        var bookCover: ImageModel? = null
        var wholeSubscribe: Boolean? = false
        var costTime: Long? = 0L
        var sectionId: Int? = 0
        // All bits start set, and a bit still set after the loop marks a required key that never
        // appeared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // coin
                0 -> {
                    // An explicit JSON null for a required key throws; only an absent key falls
                    // back to a default.
                    coin = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "coin", "coin", reader
                    )
                    mask = mask and 1.inv()
                }
                // premium
                1 -> {
                    premium = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "premium", "premium", reader
                    )
                    mask = mask and 2.inv()
                }
                // cost_num
                2 -> {
                    costNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "costNum", "cost_num", reader
                    )
                    mask = mask and 4.inv()
                }
                // book_id
                3 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "bookId",
                        "book_id", reader
                    )
                    mask = mask and 8.inv()
                }
                // book_name
                4 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "bookName",
                        "book_name", reader
                    )
                    mask = mask and 16.inv()
                }
                // author_name
                5 -> {
                    authorName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "authorName",
                        "author_name", reader
                    )
                    mask = mask and 32.inv()
                }
                // is_discount
                6 -> {
                    isDiscount = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "isDiscount",
                        "is_discount", reader
                    )
                    mask = mask and 64.inv()
                }
                // book_cover
                7 -> {
                    // No mask bit is cleared here, so bit 128 stays set whatever the payload
                    // holds.
                    bookCover = nullableImageModelAdapter.fromJson(reader)
                }
                // whole_subscribe
                8 -> {
                    // The errors for whole_subscribe and section_id name entireSubscription and
                    // section, the properties toJson reads.
                    wholeSubscribe = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "entireSubscription", "whole_subscribe", reader
                    )
                    mask = mask and 256.inv()
                }
                // cost_time
                9 -> {
                    costTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "costTime", "cost_time", reader
                    )
                    mask = mask and 512.inv()
                }
                // section_id
                10 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "section", "section_id", reader
                    )
                    mask = mask and 1024.inv()
                }

                else -> {
                }
            }
        }
        reader.endObject()

        // -1920 has bits 0 to 10 clear except bit 7 (128), so all ten required keys were present,
        // and bookName and authorName are then non-null, or parsing would have thrown, so the
        // casts hold. Example: a payload without cost_time leaves mask at -1920 + 512 = -1408 and
        // takes the reflective branch.
        @Suppress("UNCHECKED_CAST")
        return if (mask == -1920) {
            CostBookModel(
                coin!!, premium!!, costNum!!, requireIntValue(
                    bookId, bookName, "null cannot be cast to non-null type kotlin.String", authorName,
                    "null cannot be cast to non-null type kotlin.String"
                ), bookName as String, authorName as String, isDiscount!!, bookCover, wholeSubscribe!!, costTime!!, sectionId!!
            )
        } else {
            // The parameter types must match CostBookModel's eleven properties in order, followed
            // by the Int mask and the marker; otherwise getDeclaredConstructor throws
            // NoSuchMethodException.
            val constructor = this.constructorRef ?: CostBookModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                ImageModel::class.java,
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Each still-set mask bit makes the constructor use CostBookModel's own default for
            // that property, bookCover included; the trailing null fills the marker slot.
            constructor.newInstance(
                coin, premium, costNum, bookId, bookName, authorName, isDiscount, bookCover,
                wholeSubscribe, costTime, sectionId, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CostBookModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("coin")
        intAdapter.toJson(writer, value_.coin); writer.name("premium")

        intAdapter.toJson(writer, value_.premium); writer.name("cost_num")

        intAdapter.toJson(writer, value_.costNum); writer.name("book_id")

        intAdapter.toJson(writer, value_.bookId); writer.name("book_name")

        stringAdapter.toJson(writer, value_.bookName)

        writer.name("author_name")
        stringAdapter.toJson(writer, value_.authorName)

        writer.name("is_discount")
        // No writer.name call appears for book_cover, cost_time or section_id; those keys are
        // passed only as the helpers' last argument, so replacing a helper with a plain adapter
        // call needs an added name call.
        ObjectUtils.writeBooleanThenName(
            value_.isDiscount, booleanAdapter, writer, "book_cover"
        )

        nullableImageModelAdapter.toJson(writer, value_.bookCover)

        writer.name("whole_subscribe")
        ObjectUtils.writeBooleanThenName(
            value_.entireSubscription, booleanAdapter, writer, "cost_time"
        )

        ObjectUtils.writeLongThenName(
            value_.costTime, longAdapter, writer, "section_id"
        )

        intAdapter.toJson(writer, value_.section); writer.endObject()
    }
}
