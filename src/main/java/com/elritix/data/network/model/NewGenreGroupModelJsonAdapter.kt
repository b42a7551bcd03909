/*
 * Reads and writes NewGenreGroupModel as a JSON object with an item array and a title string,
 * skipping any other key. fromJson records in a bit mask which of the two keys appeared. With both
 * present it calls the constructor directly. Otherwise it passes the mask to a reflectively found
 * defaults constructor, cached in constructorRef, so the missing field gets its declared default.
 * toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewGenreGroupModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewGenreGroupModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item", "title")
    /**
     * Built from List parameterized with NewGenreItemModel, so each array element is read and
     * written by the adapter the same Moshi supplies for that model.
     */
    private val listOfNewGenreItemModelAdapter:
            JsonAdapter<List<NewGenreItemModel>> = moshi.adapter<List<NewGenreItemModel>>(
        Types.newParameterizedType(
            List::class.java,
            NewGenreItemModel::class.java
        ),
        emptySet(),
        "item"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "title"
    )

    @Volatile
    private var constructorRef: Constructor<NewGenreGroupModel>? = null

    override fun fromJson(reader: JsonReader): NewGenreGroupModel {
        var item: List<NewGenreItemModel>? = null
        var title: String? = null
        // Bit 0 stands for item and bit 1 for title, and both start set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    item = listOfNewGenreItemModelAdapter.fromJson(reader)
                    mask = mask and 0x0001.inv()
                    // An explicit null array throws instead of falling back to the empty-list
                    // default.
                    if (item == null) {
                        throw Util.unexpectedNull("item", "item", reader)
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x0002.inv()
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared. JSON holding only item gives 0xfffffffd, so
        // the reflective path runs with title null and bit 1 set, and title becomes the
        // empty-string default.
        return if (mask == 0xfffffffc.toInt()) {
// All parameters with defaults are set, invoke the constructor directly
            NewGenreGroupModel(
                item = item!!,
                title = title!!
            )
        } else {
// Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<NewGenreGroupModel> = this.constructorRef
                ?: NewGenreGroupModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    String:: class . java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it; it }
            localConstructor.newInstance(
                item,
                title,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NewGenreGroupModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("item")
        listOfNewGenreItemModelAdapter.toJson(writer, value_.item)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * 40 is the exact length of the built string: 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NewGenreGroupModel").append(')')
    }
}
