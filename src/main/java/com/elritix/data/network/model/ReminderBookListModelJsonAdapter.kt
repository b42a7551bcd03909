/*
 * Converts a JSON object with one "list" key to and from ReminderBookListModel, and hands each
 * element to a Moshi adapter for List<ReminderBookModel>. fromJson uses one bit of a mask to
 * record whether the key appeared. It then calls the primary constructor when the key was present,
 * or else a defaults constructor that is looked up reflectively and kept in constructorRef.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class ReminderBookListModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReminderBookListModel>() {

    /**
     * Set the first time an object lacks "list" and reused afterwards; if two threads race, each
     * only repeats the lookup and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ReminderBookListModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listOfReminderBookModelAdapter: JsonAdapter<List<ReminderBookModel>> =
        moshi.adapter<List<ReminderBookModel>>(
            Types.newParameterizedType(
                List::class.java,
                ReminderBookModel::class.java
            ), kotlin.collections.emptySet(), "list"
        )

    /**
     * The capacity 43 is the exact length of GeneratedJsonAdapter(ReminderBookListModel): 21 + 21
     * + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ReminderBookListModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ReminderBookListModel {
        var list: List<ReminderBookModel>? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfReminderBookModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "list", "list", reader
                    )
                    // Clears bit 0, so a present key turns -1 into 0xfffffffe, the value tested
                    // after the loop; a repeated key just overwrites list.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return ReminderBookListModel(
                list = list!!,
            )
        } else {
            // Missing properties fall back to the constructor's default values
            val localConstructor: Constructor<ReminderBookListModel> = this.constructorRef
                ?: ReminderBookListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Reached only when "list" was absent, so list is null and mask0 is -1; the set bit 0
            // makes the constructor use its default for list instead of the null argument, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(list, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReminderBookListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("list")
            listOfReminderBookModelAdapter.toJson(this, value_.list)
            endObject()
        }
    }
}
