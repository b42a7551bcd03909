/*
 * Reads and writes NewGenreListModel as a JSON object whose list key holds an array of groups,
 * skipping any other key. Each group is handled by the adapter Moshi supplies for
 * NewGenreGroupModel. When list is absent, the mask keeps bit 0 set, and a reflectively found,
 * cached defaults constructor supplies the empty-list default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewGenreListModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewGenreListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")
    private val listOfNewGenreGroupModelAdapter:
            JsonAdapter<List<NewGenreGroupModel>> = moshi.adapter<List<NewGenreGroupModel>>(
        Types.newParameterizedType(
            List::class.java,
            NewGenreGroupModel::class.java
        ),
        emptySet(),
        "list"
    )

    @Volatile
    private var constructorRef: Constructor<NewGenreListModel>? = null

    override fun fromJson(reader: JsonReader): NewGenreListModel {
        var list: List<NewGenreGroupModel>? = null
        // Only bit 0 is used; the other bits stay set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    list = listOfNewGenreGroupModelAdapter.fromJson(reader)
                    mask = mask and 0x0001.inv()
                    // A JSON null for list throws instead of giving the empty-list default.
                    if (list == null) {
                        throw Util.unexpectedNull("list", "list", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {} or {"other":1} leaves mask at -1, not 0xfffffffe, so the reflective
        // constructor gets list = null with bit 0 set and builds the model with an empty list.
        return if (mask == 0xfffffffe.toInt()) {
// All parameters with defaults are set, invoke the constructor directly
            NewGenreListModel(
                list = list!!
            )
        } else {
// Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<NewGenreListModel> =
                this.constructorRef ?: NewGenreListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it; it }
            localConstructor.newInstance(
                list,
                mask,
                null
            )
        }
    }

    /**
     * Null input throws, and the list key is always written, even when the list is empty.
     */
    override fun toJson(writer: JsonWriter, value_: NewGenreListModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("list")
        listOfNewGenreGroupModelAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    /**
     * 39 is the exact length: 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NewGenreListModel").append(')')
    }
}
