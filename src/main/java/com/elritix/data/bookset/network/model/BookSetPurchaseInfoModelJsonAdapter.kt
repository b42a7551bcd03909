/*
 * Converts between JSON objects and BookSetPurchaseInfoModel with Moshi. fromJson matches each key
 * against options, decodes its value with the Int or list adapter and clears that key's bit in a
 * mask. If all five bits end up cleared, it calls the primary constructor; otherwise it reflects
 * on the model's synthetic default-argument constructor and caches it in constructorRef. toJson
 * writes the five keys in a fixed order and finishes through writeLastValue, which also closes the
 * object.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor
import app.framework.common.ui.reader_group.buildCheckedString
import app.framework.common.ui.reader_group.readNextInt
import app.framework.common.ui.reader_group.writeIntValue
import app.framework.common.ui.reader_group.writeNamedValue
import app.util.ModelMappersKt.parameterizedTypeOf

class BookSetPurchaseInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookSetPurchaseInfoModel>() {

    /**
     * selectName returns the index of the matched key in this list, so this order must match the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coin",
        "dedicated_premium",
        "list",
        "premium",
        "total"
    )

    /**
     * This one Int adapter decodes and encodes all four numeric fields, not only coin.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "coin"
    )

    private val listOfBookSetDetailModelAdapter:
        JsonAdapter<List<BookSetDetailModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BookSetDetailModel::class.java
            ), emptySet(), "list"
        )

    /**
     * The constructor is looked up on the first incomplete object and reused after that; Volatile
     * makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<BookSetPurchaseInfoModel>? = null

    override fun fromJson(reader: JsonReader): BookSetPurchaseInfoModel {
        // All four Int locals start from the value readNextInt returns; an absent field keeps that
        // value, but its mask bit stays set.
        var coin: Int? = readNextInt(reader, "reader", 0)
        var dedicatedPremium: Int? = coin
        var list: List<BookSetDetailModel>? = null
        var premium: Int? = dedicatedPremium
        var total: Int? = premium
        // Every bit starts set, and each decoded field clears its own bit: coin 1,
        // dedicated_premium 2, list 4, premium 8, total 16. A repeated key overwrites the earlier
        // value and clears the same bit again.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null throws instead of being treated as missing.
                    coin = this.intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "coin",
                        "coin",
                        reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    dedicatedPremium = this.intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "dedicatedPremium",
                        "dedicated_premium", reader
                    )

                    mask = mask and 2.inv()
                }
                2 -> {
                    list = this.listOfBookSetDetailModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "list", "list",
                            reader
                        )
                    mask = mask and 4.inv()
                }
                3 -> {
                    premium = this.intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "premium",
                        "premium", reader
                    )

                    mask = mask and 8.inv()
                }
                4 -> {
                    total = this.intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "total",
                        "total", reader
                    )
                    mask = mask and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so every key was present. Example: if only
        // list is missing, the mask ends as -28, bit 4 stays set, and the fallback path runs.
        return if (mask == -32) {
            BookSetPurchaseInfoModel(
                coin!!,
                dedicatedPremium!!,
                list!!,
                premium!!,
                total!!
            )
        } else {
            // Some fields were missing: use the synthetic constructor that fills in defaults by mask
            val localConstructor: Constructor<BookSetPurchaseInfoModel> = this.constructorRef
                ?: BookSetPurchaseInfoModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.defaultConstructorMarker
                ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with the model's defaults,
            // so the null or unread values passed for missing fields are ignored; the trailing
            // null fills the marker parameter.
            localConstructor.newInstance(
                coin,
                dedicatedPremium,
                list,
                premium,
                total,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookSetPurchaseInfoModel?) {
        // A null model is refused rather than written as JSON null.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("coin")
        // Keys are always written in this order, whatever order they were read in.
        this.intAdapter.toJson(writer, value.coin); writer.name("dedicated_premium")
        this.intAdapter.toJson(writer, value.dedicatedPremium); writer.name("list")
        this.listOfBookSetDetailModelAdapter.toJson(writer, value.list)
        writer.name("premium")
        this.intAdapter.toJson(writer, value.premium); writer.name("total")

        // total is the last key, so this call also ends the object begun above.
        writeLastValue(value.total, this.intAdapter, writer)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookSetPurchaseInfoModel)"
    }
}

/** Writes the last value of the object and closes the object. */
private fun <T> writeLastValue(value: T, adapter: JsonAdapter<T>, writer: JsonWriter) {
    // Call this only after the last name has been written, because nothing can be added to the
    // object once endObject runs.
    adapter.toJson(writer, value)
    writer.endObject()
}
