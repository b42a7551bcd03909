/*
 * Converts ActQuickMapModel to and from JSON by reading the map under the "list" key and passing
 * it to the adapter Moshi supplies for MutableMap<String, ActQuickModel>. A one-bit mask records
 * whether "list" appeared. If it did, the plain constructor runs; otherwise the cached
 * default-argument constructor supplies the model's empty map.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActQuickMapModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActQuickMapModel>() {

    @Volatile
    private var constructorRef: Constructor<ActQuickMapModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * Map values are decoded by whatever adapter Moshi resolves for ActQuickModel, and the map
     * keys are the JSON object's member names.
     */
    private val mutableMapOfStringActQuickModelAdapter: JsonAdapter<MutableMap<String, ActQuickModel>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, ActQuickModel::class.java),
        emptySet(), "collection")

    override fun fromJson(reader: JsonReader): ActQuickMapModel {
        var collection: MutableMap<String, ActQuickModel>? = null
        // A cleared bit marks a field that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    collection =
                        mutableMapOfStringActQuickModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection", "list", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x1.inv() is -2, that is -1 with bit 0 cleared, meaning "list" was read and held a
        // non-null value.
        if (mask0 == 0x1.inv()) {
            return ActQuickMapModel(collection = collection as MutableMap<String, ActQuickModel>)
        } else {
            // Missing field falls back to the model's default through the synthetic constructor
            val localConstructor: Constructor<ActQuickMapModel> = this.constructorRef
                ?: ActQuickMapModel::class.java.getDeclaredConstructor(MutableMap::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // When "list" is absent, collection is still null and mask0 is -1, so the set bit 0
            // tells the constructor to ignore that null and build the default empty map.
            return localConstructor.newInstance(collection, mask0, null)
        }
    }

    /**
     * Writes only the "list" key; a null model throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ActQuickMapModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        mutableMapOfStringActQuickModelAdapter.toJson(writer, value.collection)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActQuickMapModel)"
}
