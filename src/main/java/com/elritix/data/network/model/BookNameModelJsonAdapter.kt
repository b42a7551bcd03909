/*
 * Converts between BookNameModel values and JSON objects that carry a single "book_name" key.
 * fromJson reads that key through a shared String adapter and records in a bit mask whether it was
 * seen. When it was seen, fromJson calls the primary constructor. When it was absent, fromJson
 * calls a reflectively found constructor that receives the mask, so the model's own default
 * applies. toJson writes the one key back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookNameModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookNameModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("book_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bookName"
    )

    @Volatile
    private var constructorRef: Constructor<BookNameModel>? = null

    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(").append("BookNameModel").append(')') }

    override fun fromJson(reader: JsonReader): BookNameModel {
        var bookName1: String? = null
        // Starts with every bit set, and clearing bit 0 records that book_name was read, so an
        // object holding it ends with 0x1.inv(), which is -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookName1 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0x1.inv()) {
            return BookNameModel(
                bookName = bookName1!!
            )
        } else {
            // Looked up on the first object that lacks book_name and cached afterwards; the
            // trailing Int parameter receives the mask and the marker argument is passed as null.
            val localConstructor: Constructor<BookNameModel> = this.constructorRef ?:
                BookNameModel::class.java.getDeclaredConstructor(String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                bookName1,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookNameModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.bookName)
        writer.endObject()
    }
}
