/*
 * Reads and writes ShieldListModel as a JSON object with the single key shield_list, which holds a
 * list of ShieldChapterListModel. fromJson hands that value to a nested list adapter from Moshi
 * and records in a bit mask whether the key appeared. If it appeared, fromJson calls the
 * constructor directly; if not, it uses a cached reflective constructor that applies the default.
 * toJson always writes the key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShieldListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShieldListModel>() {

    /**
     * Looked up the first time it is needed and reused after that; volatile so a constructor
     * stored by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ShieldListModel>? = null

    /**
     * selectName returns this key's index, 0, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shield_list")

    private val listOfShieldChapterListModelAdapter: JsonAdapter<List<ShieldChapterListModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ShieldChapterListModel::class.java
            ), emptySet(), "shieldList"
        )

    override fun fromJson(reader: JsonReader): ShieldListModel {
        var shieldList: List<ShieldChapterListModel>? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name has not been consumed yet, so the name and then its value are
                    // both skipped, which ignores unknown keys.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of leaving shieldList null; if the key is
                    // repeated, the later list replaces the earlier one.
                    shieldList = listOfShieldChapterListModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "shieldList",
                            "shield_list",
                            reader
                        )
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, meaning shield_list was read, so the non-null cast holds.
        if (mask == -2) {
            return ShieldListModel(shieldList as List<ShieldChapterListModel>)
        }
        // Missing properties take their default values through the synthetic constructor
        val localConstructor = constructorRef
            ?: ShieldListModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // When the key was absent, mask stays -1 and bit 0 is still set, so the Kotlin
        // default-argument constructor uses the default for shieldList; the trailing null fills
        // the marker slot.
        return localConstructor.newInstance(shieldList, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ShieldListModel?) {
        // Null is refused instead of being written as JSON null; callers that need JSON null wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shield_list")
        listOfShieldChapterListModelAdapter.toJson(writer, value.shieldList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShieldListModel)"
    }
}
