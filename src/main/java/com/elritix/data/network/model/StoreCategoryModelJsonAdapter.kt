/*
 * Converts StoreCategoryModel to and from a JSON object with Moshi. The keys name,
 * target_class_id, image_url and class_type map to the properties name, id, cover and type.
 * fromJson records in a bitmask which keys appeared. When all four did, it calls the primary
 * constructor; otherwise it passes the mask to Kotlin's synthetic defaults constructor, which is
 * found once by reflection and cached. toJson always writes all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreCategoryModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreCategoryModel>() {
    /**
     * The order of this list fixes the indexes selectName returns, and the when branches and mask
     * bits in fromJson follow those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "target_class_id", "image_url", "class_type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "type")
    /**
     * Filled on the first partial object and reused after that; if two threads race on first use,
     * the reflective lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<StoreCategoryModel>? = null

    override fun fromJson(reader: JsonReader): StoreCategoryModel {
        var classType = 0
        reader.beginObject()
        var imageUrl: String? = null
        var targetClassId: String? = null
        var name: String? = null
        // mask0 is the bitmask of keys not yet seen. All bits start set. Reading a key clears its
        // bit: name is bit 0, target_class_id bit 1, image_url bit 2, class_type bit 3.
        var mask0 = -1
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    // A repeated key overwrites the earlier value, and clearing a bit that is
                    // already clear changes nothing.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    targetClassId = stringAdapter.fromJson(reader)
                    if (targetClassId == null) {
                        throw Util.unexpectedNull("id", "target_class_id",
                            reader)
                    }

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("cover", "image_url", reader)
                    }

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // A class_type that reads as null fails here rather than falling back to 0.
                    classType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "class_type", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 3 from -1 gives 0xfffffff0, so this branch runs only when every key
        // was read, and the earlier null checks make the casts below hold.
        return if (mask0 == 0xfffffff0.toInt()) {

            StoreCategoryModel(
                name = name as String,
                id = targetClassId as String,
                cover = imageUrl as String,
                type = classType
            )
        } else {
            val localConstructor: Constructor<StoreCategoryModel> =
                this.constructorRef ?:
                StoreCategoryModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: reading only name and class_type leaves bits 1 and 2 set (0xfffffff6), so
            // id and cover take their empty-string defaults; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(name, targetClassId, imageUrl, classType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: StoreCategoryModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, defaults included, so an empty cover still appears as an
        // empty image_url string.
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("target_class_id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("image_url")
        this.stringAdapter.toJson(writer, value.cover)
        writer.name("class_type")
        this.intAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) { append("GeneratedJsonAdapter(StoreCategoryModel)") }
    }
}
