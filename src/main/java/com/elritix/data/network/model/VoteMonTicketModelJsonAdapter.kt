/*
 * Reads and writes VoteMonTicketModel as a two-key JSON object. fromJson records in a bit mask
 * which of the two keys arrived. It builds through the primary constructor when both did, and
 * otherwise through the cached Kotlin defaults constructor, so a missing key takes the model's
 * declared default. toJson always writes both keys, and rejects a null model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VoteMonTicketModelJsonAdapter(moshi: Moshi) : JsonAdapter<VoteMonTicketModel>() {
    @Volatile
    private var constructorRef: Constructor<VoteMonTicketModel>? = null

    /**
     * Index 0 is book_month_ticket and index 1 is user_month_ticket; these indexes are also the
     * mask bits cleared in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("book_month_ticket", "user_month_ticket")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookMonthTicket")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userMonthTicket")

    override fun fromJson(reader: JsonReader): VoteMonTicketModel {
        var bookMonthTicket: String? = null
        // This 0 seed never reaches the model when the key is absent, because bit 1 stays set and
        // the default 0 is used.
        var userMonthTicket: Int? = 0
        // Each cleared bit marks a property that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookMonthTicket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookMonthTicket",
                        "book_month_ticket",
                        reader
                    )
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    userMonthTicket = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userMonthTicket",
                        "user_month_ticket",
                        reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys read clears bits 0 and 1, giving 0xfffffffc. With only book_month_ticket
        // present the mask is 0xfffffffe, so the else branch runs and userMonthTicket takes its
        // default 0.
        if (mask0 == 0xfffffffc.toInt()) {
            // All properties were present, so the primary constructor can be used directly.
            return VoteMonTicketModel(
                bookMonthTicket = bookMonthTicket as String,
                userMonthTicket = userMonthTicket as Int
            )
        } else {
            // Some properties are missing; use the synthetic defaults constructor.
            val localConstructor: Constructor<VoteMonTicketModel> =
                this.constructorRef ?: VoteMonTicketModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Argument order matches the lookup: bookMonthTicket, userMonthTicket, mask, then null
            // for the marker. A null bookMonthTicket from a missing key is replaced by "" because
            // bit 0 is set.
            return localConstructor.newInstance(bookMonthTicket, userMonthTicket, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VoteMonTicketModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("book_month_ticket")
        stringAdapter.toJson(writer, value_.bookMonthTicket)
        writer.name("user_month_ticket")
        intAdapter.toJson(writer, value_.userMonthTicket)
        writer.endObject()
    }

    /**
     * 40 is the exact length of "GeneratedJsonAdapter(VoteMonTicketModel)": 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("VoteMonTicketModel").append(')')
    }
}
