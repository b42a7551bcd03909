/*
 * Converts CostDetailModel to and from JSON. fromJson records each key it finds by clearing a bit
 * in an int mask. It builds the model directly when all nine keys were present, and otherwise
 * through a cached constructor that fills the missing ones with the model's declared defaults.
 * toJson writes the nine keys in option order, handing cost_time and the chapter_title key to an
 * ObjectUtils helper.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import util.ObjectUtils
import java.lang.reflect.Constructor
import app.framework.common.ui.reader_group.buildCheckedString
import app.framework.common.ui.reader_group.writeIntValue
import app.framework.common.ui.reader_group.writeNamedValue

class CostDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<CostDetailModel>() {
    /**
     * selectName returns the position of a key in this list, and position n owns mask bit 1 shl n,
     * so the list, the when branches and the bit values must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "book_id",
        "chapter_id",
        "coin",
        "premium",
        "cost_time",
        "chapter_title",
        "reduction_coin",
        "is_batch"
    )

    /**
     * A single Int adapter reads seven of the nine fields; "id" only labels Moshi's error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "costTime")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "chapterTitle")

    @Volatile
    private var constructorRef: Constructor<CostDetailModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CostDetailModel)"

    override fun fromJson(reader: JsonReader): CostDetailModel {
        var id: Int? = 0
        var bookId: Int? = 0
        var chapterId: Int? = 0
        var coin: Int? = 0
        var premium: Int? = 0
        var costTime: Long? = 0L
        var chapterTitle: String? = null
        var discountCoin: Int? = 0
        var batch: Int? = 0
        // Starts with all bits set; reading each key clears its bit, so after the loop a set bit
        // means that key was absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys are dropped together with their values.
                    reader.skipValue()
                }
                // id
                0 -> {
                    // A present but null value throws rather than using the default 0, which
                    // covers only absent keys.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "id",
                            "id", reader
                    )
                    mask = mask and 1.inv()
                }
                // book_id
                1 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "bookId",
                            "book_id", reader
                    )
                    mask = mask and 2.inv()
                }
                // chapter_id
                2 -> {
                    chapterId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "chapterId", "chapter_id", reader
                    )
                    mask = mask and 4.inv()
                }
                // coin
                3 -> {
                    coin = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "coin", "coin", reader
                    )
                    mask = mask and 8.inv()
                }
                // premium
                4 -> {
                    premium = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "premium", "premium", reader
                    )
                    mask = mask and 16.inv()
                }
                // cost_time
                5 -> {
                    costTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "costTime", "cost_time", reader
                    )
                    mask = mask and 32.inv()
                }
                // chapter_title
                6 -> {
                    chapterTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "chapterTitle",
                            "chapter_title",
                            reader
                    )
                    mask = mask and 64.inv()
                }
                // reduction_coin
                7 -> {
                    discountCoin =
                        intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "discountCoin", "reduction_coin", reader
                        )
                    mask = mask and 128.inv()
                }
                // is_batch
                8 -> {
                    batch = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "batch", "is_batch", reader
                    )
                    mask = mask and 256.inv()
                }

                else -> {
                }
            }
        }
        reader.endObject()

        // -512 means bits 0 to 8 are all clear, so every key appeared, and chapterTitle was then
        // read non-null, or it would have thrown, so the cast holds. Example: omitting is_batch
        // gives -512 + 256 = -256 and the reflective branch.
        @Suppress("UNCHECKED_CAST")
        return if (mask == -512) {
            CostDetailModel(
                id!!, bookId!!, chapterId!!, coin!!, premium!!, costTime!!, chapterTitle as String,
                discountCoin!!, batch!!
            )
        } else {
            // The parameter list is the nine property types in declaration order plus the Int mask
            // and the marker, and must be kept in step with CostDetailModel's constructor.
            val constructor = this.constructorRef ?: CostDetailModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Still-set bits select the declared defaults. Example: without chapter_title, bit 64
            // stays set (mask -448), so the null local is replaced by "".
            constructor.newInstance(
                id, bookId, chapterId, coin, premium, costTime, chapterTitle, discountCoin, batch,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CostDetailModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id); writer.name("book_id")

        intAdapter.toJson(writer, value_.bookId); writer.name("chapter_id")

        intAdapter.toJson(writer, value_.chapterId); writer.name("coin")

        intAdapter.toJson(writer, value_.coin); writer.name("premium")

        intAdapter.toJson(writer, value_.premium); writer.name("cost_time")

        // chapter_title gets no separate writer.name call here; the key is passed only to the
        // helper, and stringAdapter then writes the title.
        ObjectUtils.writeLongThenName(
                value_.costTime, longAdapter, writer, "chapter_title"
        )

        stringAdapter.toJson(writer, value_.chapterTitle)

        writer.name("reduction_coin")
        intAdapter.toJson(writer, value_.discountCoin); writer.name("is_batch")

        intAdapter.toJson(writer, value_.batch); writer.endObject()
    }
}
