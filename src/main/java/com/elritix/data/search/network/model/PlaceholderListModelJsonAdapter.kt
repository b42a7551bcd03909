/*
 * Converts PlaceholderListModel to and from a JSON object with one known key, "list", whose
 * BookNameModel entries go through an adapter obtained from Moshi. fromJson records in mask0
 * whether "list" appeared. It then calls the primary constructor if it did, or otherwise a cached
 * reflective constructor that lets the class fill in its own default. toJson rejects a null model.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaceholderListModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlaceholderListModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listOfBookNameModelAdapter: JsonAdapter<List<BookNameModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BookNameModel::class.java),
            emptySet(),
            "list",
        )

    @Volatile
    private var constructorRef: Constructor<PlaceholderListModel>? = null

    override fun fromJson(reader: JsonReader): PlaceholderListModel {
        reader.beginObject()
        // All bits set means every property still needs its default; reading "list" clears bit 0,
        // which gives -0x2.
        var mask0 = -1
        var list: List<BookNameModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "list" fails here rather than falling back to the
                    // default; if the key repeats, the last value read wins.
                    list = listOfBookNameModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "list",
                        "list",
                        reader
                    )
                    mask0 = -0x2
                }

                -1 -> {
                    // Unknown keys are dropped together with their whole value, however deeply
                    // nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return when (mask0) {
            -0x2 -> PlaceholderListModel(
                list = list!!,
            )

            else -> {
                // In this branch list is still null, and the set bit 0 in mask0 makes the
                // constructor ignore that argument and use the class default.
                @Suppress("UNCHECKED_CAST")
                val constructorRef = this.constructorRef
                    ?: PlaceholderListModel::class.java.getDeclaredConstructor(
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

                constructorRef.newInstance(
                    list,
                    mask0,
                    null,
                )
            }

        }
    }

    override fun toJson(writer: JsonWriter, value: PlaceholderListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfBookNameModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlaceholderListModel)"
}
